/*
 * Filters an InSafeListAdapter's entries down to those whose getPrenom and getNom, joined by a
 * space, contain the typed text, case ignored. By Filter's contract, performFiltering runs on a
 * worker thread and produces the result. publishResults then runs on the UI thread, installs the
 * result as the adapter's on-screen list, and redraws all rows. The adapter's lists are read and
 * replaced directly, since they are public fields.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.widget.Filter;

import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

import java.util.ArrayList;
import java.util.List;

public class InSafeListFilter extends Filter {

    /* ********************************************** */
    /*            Properties                         */
    /* ********************************************** */

    private final InSafeListAdapter owner;

    /* ********************************************** */
    /*            Constructor                         */
    /* ********************************************** */

    public InSafeListFilter(InSafeListAdapter owner) {
        super();
        this.owner = owner;
    }

    /* ********************************************** */
    /*            Others                                */
    /* ********************************************** */

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        final FilterResults results = new FilterResults();
        final List<EnSecurite> filteredList = new ArrayList<>();

        Log.i(owner.logTag,"Perfom filtering");

        // If the full list is gone, it is rebuilt from the entries on screen, so this search and
        // later ones see only those.
        if (owner.securities == null) {
            owner.securities = new ArrayList<>(owner.filteredSecurities);
        }

        // For null or empty text the result is the full list itself, not a copy, so both adapter
        // fields end up as one reference again.
        if (constraint == null || constraint.length() == 0) {
            results.count = owner.securities.size();
            results.values = owner.securities;
        } else {
            // A substring test, not a prefix test: getPrenom "Ab" and getNom "Cd" give "ab cd",
            // which matches the text "B C" once it is lowercased to "b c". Lowercasing both sides
            // makes case irrelevant.
            String prefixString = constraint.toString().toLowerCase();
            for (int i = 0; i < owner.securities.size(); i++) {
                if ((owner.securities.get(i).getPrenom().concat(" ").concat(owner.securities.get(i).getNom())).toLowerCase().contains(prefixString.toString())) {
                    filteredList.add(owner.securities.get(i));
                }
            }
            // The count is set with the values so that both describe the same list.
            results.count = filteredList.size();
            results.values = filteredList;
        }
        return results;

    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        Log.i(owner.logTag,"publishResults");
        // The unchecked cast holds because performFiltering only ever puts a List of EnSecurite
        // into values.
        owner.filteredSecurities = (List<EnSecurite>) results.values;
        // A full data-set change is signalled, since the new list may differ from the old at any
        // position.
        owner.notifyDataSetChanged();

    }
}
