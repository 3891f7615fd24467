/*
 * Narrows an InDangerListAdapter's entries to those whose getPrenom and getNom, joined by a space,
 * contain the typed text, ignoring case. Under Filter's contract, performFiltering builds the
 * result on a worker thread. publishResults then stores it on the UI thread as the adapter's shown
 * list and redraws all rows.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.widget.Filter;

import fr.solmetra.connect.models.IncidentSingle.EnDanger;

import java.util.ArrayList;
import java.util.List;

public class InDangerListFilter extends Filter {

    private final InDangerListAdapter owner;

    public InDangerListFilter(InDangerListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();
        final List<EnDanger> filteredList = new ArrayList<>();

        Log.i(owner.logTag, "Perfom filtering");

        // A missing full list is rebuilt from the shown one, so this and later searches cover only
        // those entries.
        if (owner.dangers == null) {
            owner.dangers = new ArrayList<>(owner.filteredDangers);
        }

        if (constraint == null || constraint.length() == 0) {

            // Null or empty text returns the full list itself, not a copy, so both adapter fields
            // point to it again.
            results.count = owner.dangers.size();
            results.values = owner.dangers;

        } else {

            // The match is by substring, not prefix. An entry with getPrenom "Ab" and getNom "Cd"
            // gives "ab cd", which the text "B C" matches once lowercased to "b c".
            String prefixString = constraint.toString().toLowerCase();
            for (int i = 0; i < owner.dangers.size(); i++) {

                if ((owner.dangers.get(i).getPrenom().concat(" ").concat(owner.dangers.get(i).getNom())).toLowerCase().contains(prefixString.toString())) {
                    filteredList.add(owner.dangers.get(i));
                }

            }

            results.count = filteredList.size();
            results.values = filteredList;

        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        Log.i(owner.logTag,"publishResults");
        // The unchecked cast holds because performFiltering only ever stores a List of EnDanger in
        // values.
        owner.filteredDangers = (List<EnDanger>) results.values;
        owner.notifyDataSetChanged();

    }

}
