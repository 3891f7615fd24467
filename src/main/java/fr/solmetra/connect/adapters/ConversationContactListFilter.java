/*
 * Applies a case-insensitive name search to a ConversationContactListAdapter and logs each stage
 * under the adapter's tag. performFiltering collects matches from allContacts off the UI thread.
 * publishResults, called on the UI thread, stores them as visibleContacts and calls
 * notifyDataSetChanged.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.widget.Filter;

import fr.solmetra.connect.models.MembersData.Contact;

import java.util.ArrayList;
import java.util.List;

public class ConversationContactListFilter extends Filter {

    public final ConversationContactListAdapter owner;

    public ConversationContactListFilter(ConversationContactListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {

        Filter.FilterResults filterResults = new Filter.FilterResults();

        final List<Contact> filtered_contacts = new ArrayList<>();

        Log.i(owner.tag, "Perfom filtering");

        // If the adapter has no full list, a copy of the visible list becomes the full list.
        if (owner.allContacts == null) {
            owner.allContacts = new ArrayList<>(owner.visibleContacts);
        }

        // An empty or null query yields allContacts itself, with count set to its size.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = owner.allContacts.size();
            filterResults.values = owner.allContacts;
        } else {
            final String filterPattern = charSequence.toString().toLowerCase();

            for (int i = 0; i < owner.allContacts.size(); i++) {
                // Each candidate is getNom, a space and getPrenom, lower-cased. For example, "Ab"
                // and "Cd" give "ab cd", which the query "B C" matches.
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
        Log.i(owner.tag, "publishResults");
        // The cast is unchecked; values is either allContacts or the new list built above.
        owner.visibleContacts = (List<Contact>) results.values;
        owner.notifyDataSetChanged();

    }
}
