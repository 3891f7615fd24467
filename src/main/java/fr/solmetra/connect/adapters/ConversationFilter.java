/*
 * Filters a ConversationListAdapter's conversations by name, reading and writing the adapter's
 * public conversations and filteredConversations fields. Android's Filter runs performFiltering on
 * a worker thread to build matches from the full list. It then delivers publishResults on the
 * calling thread, which installs the matches as the shown list and redraws the adapter.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.widget.Filter;

import fr.solmetra.connect.models.Messenger.Messagerie;

import java.util.ArrayList;
import java.util.List;

public class ConversationFilter extends Filter {
    private final ConversationListAdapter adapter;

    public ConversationFilter(ConversationListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        List<Messagerie> filteredList = new ArrayList<>();
        Log.i(adapter.tag, "Perfom filtering");
        // A null full list is rebuilt from the list now shown, so later searches cover only those
        // conversations.
        if (adapter.conversations == null) {
            adapter.conversations =
                    new ArrayList<>(adapter.filteredConversations);
        }
        // An empty or null query returns the full list itself, not a copy, so after publishing
        // both adapter fields point to the same list.
        if (charSequence == null || charSequence.length() == 0) {
            results.count = adapter.conversations.size();
            results.values = adapter.conversations;
        } else {
            // The test is a case-insensitive substring match on getNom: the query "Ma" becomes
            // "ma" and keeps "Maintenance" and "Drama" but not "Team".
            String filterPattern = charSequence.toString().toLowerCase();
            for (int i = 0; i < adapter.conversations.size(); i++) {
                if (adapter.conversations
                        .get(i)
                        .getNom().toLowerCase()
                        .contains(filterPattern.toString())) {
                    filteredList.add(adapter.conversations.get(i));
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
        }
        return results;
    }

    @Override public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Log.i(adapter.tag, "publishResults");
        // The cast holds because performFiltering only stores a List<Messagerie>.
        // notifyDataSetChanged then makes getItemCount and onBindViewHolder read the new list.
        adapter.filteredConversations = (List<Messagerie>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
