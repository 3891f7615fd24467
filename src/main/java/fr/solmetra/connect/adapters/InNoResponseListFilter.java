/*
 * Keeps only the InNoResponseListAdapter entries whose getPrenom and getNom, joined by a space,
 * contain the search text, with case ignored. Following Filter's contract, performFiltering runs
 * on a worker thread and returns the result. publishResults runs on the UI thread, makes that
 * result the adapter's shown list, and redraws every row.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.widget.Filter;

import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;

import java.util.ArrayList;
import java.util.List;

public class InNoResponseListFilter extends Filter {

    private final InNoResponseListAdapter owner;

    public InNoResponseListFilter(InNoResponseListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();
        final List<EnSansReponse> filteredList = new ArrayList<>();

        Log.i(owner.logTag,"Perfom filtering");

        // When the full list is missing it is rebuilt from the shown entries, so searches from
        // then on cover only those.
        if (owner.noResponses == null) {
            owner.noResponses = new ArrayList<>(owner.filteredNoResponses);
        }

        if (constraint == null || constraint.length() == 0) {

            // Null or empty text gives back the full list object itself, not a copy, so both
            // adapter fields share it again.
            results.count = owner.noResponses.size();
            results.values = owner.noResponses;

        } else {

            // The test is a substring match, not a prefix match. getPrenom "Ab" with getNom "Cd"
            // forms "ab cd", which matches the text "B C" after it is lowercased to "b c".
            String prefixString = constraint.toString().toLowerCase();
            for (int i = 0; i < owner.noResponses.size(); i++) {

                if ((owner.noResponses.get(i).getPrenom().concat(" ").concat(owner.noResponses.get(i).getNom())).toLowerCase().contains(prefixString.toString())) {
                    filteredList.add(owner.noResponses.get(i));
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
        // The unchecked cast is sound because performFiltering only puts a List of EnSansReponse
        // into values.
        owner.filteredNoResponses = (List<EnSansReponse>) results.values;
        owner.notifyDataSetChanged();

    }
}
