/*
 * Binds MessengerDocumentsActivity's shimmer container and document RecyclerView from the given
 * root view. It also attaches a TextWatcher to the search field, so each text change filters the
 * activity's documents adapter. The constructor does every lookup and needs the layout already
 * inflated, because findRequiredView throws when an id is missing. unbind reverses this exactly
 * once: it nulls the two activity fields and detaches the watcher, so the edit text no longer
 * holds a path back to the activity.
 */
package fr.solmetra.connect.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.DocumentFilter;
import fr.solmetra.connect.adapters.DocumentsListAdapter;

public class MessengerDocumentsActivity_ViewBinding implements Unbinder {
    public MessengerDocumentsActivity target;

    /**
     * Kept only on the binding, not on the activity, so unbind can reach the same view the watcher
     * was added to.
     */
    public View documentListEditText;

    /**
     * removeTextChangedListener matches by instance, so this exact object must be kept until
     * unbind.
     */
    public TextWatcher documentListTextWatcher;

    public MessengerDocumentsActivity_ViewBinding(final MessengerDocumentsActivity target, View source) {
        this.target = target;

        View view;
        target.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        target.documents_list_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.documents_list_recyclerview, "field 'documents_list_recyclerview'"), R.id.documents_list_recyclerview, "field 'documents_list_recyclerview'", RecyclerView.class);
        // The lookup description names a method rather than a field, because the view is only used
        // to carry the watcher.
        view = Utils.findRequiredView(source, R.id.document_list_edit_text, "method 'onTextChanged'");
        this.documentListEditText = view;
        this.documentListTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Filter the document list with the typed text
                DocumentsListAdapter adapter = target.documentsAdapter;
                // documentsAdapter may still be null when text arrives, for instance before the
                // activity has assigned it; the keystroke is then ignored instead of throwing.
                if (adapter != null) {
                    // A new filter wraps the current adapter on every keystroke, so an adapter
                    // replaced later is filtered without rewiring the watcher.
                    new DocumentFilter(adapter).filter(text);
                }
            }
        };
        ((TextView) view).addTextChangedListener(this.documentListTextWatcher);
    }

    @Override
    public void unbind() {
        MessengerDocumentsActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShimmerViewContainer = null;
        target.documents_list_recyclerview = null;

        ((TextView) this.documentListEditText).removeTextChangedListener(this.documentListTextWatcher);
        this.documentListTextWatcher = null;
        this.documentListEditText = null;
    }
}
