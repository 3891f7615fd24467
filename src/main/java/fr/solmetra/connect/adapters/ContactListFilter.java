/*
 * Narrows a ContactListAdapter by a case-insensitive substring match on each contact's name.
 * performFiltering works from the adapter's allContacts on a worker thread. publishResults, which
 * Android runs on the UI thread, installs the result as visibleContacts and refreshes every row.
 */
package fr.solmetra.connect.adapters;

import android.widget.Filter;

import fr.solmetra.connect.models.Messenger.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactListFilter extends Filter {

    public final ContactListAdapter owner;

    public ContactListFilter(ContactListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {

        Filter.FilterResults filterResults = new Filter.FilterResults();

        final List<Contact> filtered_contacts = new ArrayList<>();

        // Without a full list, the visible list is copied once and used as the full list from then
        // on.
        if (owner.allContacts == null) {
            owner.allContacts = new ArrayList<>(owner.visibleContacts);
        }

        // No query hands back allContacts itself, which restores the full list.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = owner.allContacts.size();
            filterResults.values = owner.allContacts;
        } else {
            final String filterPattern = charSequence.toString().toLowerCase();

            for (int i = 0; i < owner.allContacts.size(); i++) {
                // The searched text is getNom, a space and getPrenom, lower-cased. For example,
                // "Ab" and "Cd" become "ab cd", so "b c" matches across the two parts.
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

        owner.visibleContacts = (List<Contact>) results.values;
        owner.notifyDataSetChanged();

    }
}
