/*
 * Narrows an AddContactListAdapter to the contacts whose names contain a query, ignoring case.
 * performFiltering builds the result from the adapter's allContacts. publishResults then hands
 * that result to the adapter's visibleContacts and redraws.
 */
package fr.solmetra.connect.adapters;

import android.widget.Filter;

import fr.solmetra.connect.models.MembersData.Contact;

import java.util.ArrayList;
import java.util.List;

public class AddContactListFilter extends Filter {

    public final AddContactListAdapter owner;

    public AddContactListFilter(AddContactListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {

        Filter.FilterResults filterResults = new Filter.FilterResults();

        final List<Contact> filtered_contacts = new ArrayList<>();

        // If the full list was never given, the currently visible list is copied once and serves
        // as the full list from then on.
        if (owner.allContacts == null) {
            owner.allContacts = new ArrayList<>(owner.visibleContacts);
        }

        // An empty or null query returns allContacts itself, not a copy.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = owner.allContacts.size();
            filterResults.values = owner.allContacts;
        } else {
            final String filterPattern = charSequence.toString().toLowerCase();

            for (int i = 0; i < owner.allContacts.size(); i++) {
                // Matches against getNom, a space and getPrenom, lower-cased. For example, getNom
                // "Ab" and getPrenom "Cd" give "ab cd", which the query "B C" (lowered to "b c")
                // matches.
                String name = owner.allContacts.get(i).getNom().concat(" ").concat(owner.allContacts.get(i).getPrenom()).toLowerCase();
                if (name.contains(filterPattern.toString())) {
                    filtered_contacts.add(owner.allContacts.get(i));
                }
            }

            filterResults.count = filtered_contacts.size();
            filterResults.values = filtered_contacts;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {

        // Android's Filter calls this on the UI thread after performFiltering has run on a worker
        // thread.
        owner.visibleContacts = (List<Contact>) results.values;
        owner.notifyDataSetChanged();

    }
}
