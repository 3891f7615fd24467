/*
 * Filters a DocumentsListAdapter's documents by file name, reading and writing the adapter's
 * public documents and filteredDocuments fields. performFiltering runs on a worker thread and
 * builds the matches from the full list. publishResults then installs them as the shown list and
 * redraws.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.widget.Filter;

import fr.solmetra.connect.models.DocumentsData.Document;

import java.util.ArrayList;
import java.util.List;

public class DocumentFilter extends Filter {
    private final DocumentsListAdapter adapter;

    public DocumentFilter(DocumentsListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        List<Document> filteredList = new ArrayList<>();
        Log.i(adapter.tag, "Perfom filtering");
        // If the full list is null it is rebuilt from the list now shown, so later searches cover
        // only those documents.
        if (adapter.documents == null) {
            adapter.documents =
                    new ArrayList<>(adapter.filteredDocuments);
        }
        // An empty or null query returns the full list itself, so after publishing both fields
        // share one list.
        if (charSequence == null || charSequence.length() == 0) {
            results.count = adapter.documents.size();
            results.values = adapter.documents;
        } else {
            // Case-insensitive substring match on getFichier: the query "PDF" becomes "pdf" and
            // keeps "plan.pdf".
            String filterPattern = charSequence.toString().toLowerCase();
            for (int i = 0; i < adapter.documents.size(); i++) {
                if (adapter.documents
                        .get(i)
                        .getFichier ().toLowerCase()
                        .contains(filterPattern.toString())) {
                    filteredList.add(adapter.documents.get(i));
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
        }
        return results;
    }

    @Override public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Log.i(adapter.tag, "publishResults");
        // The unchecked cast holds because performFiltering only stores a List<Document>; the
        // redraw reads it through getItemCount.
        adapter.filteredDocuments = (List<Document>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
