/*
 * Binds MessengerMembersActivity's shimmer container and contact RecyclerView, and hooks up the
 * contact search field. Each text change in that field filters the activity's current contact
 * adapter through ConversationContactListFilter. Every lookup happens in the constructor against
 * the given root. unbind undoes them once: it nulls the two activity fields, removes the watcher
 * from the search field and drops both references.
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
import fr.solmetra.connect.adapters.ConversationContactListAdapter;
import fr.solmetra.connect.adapters.ConversationContactListFilter;

public class MessengerMembersActivity_ViewBinding implements Unbinder {
    public MessengerMembersActivity target;

    /**
     * Held only here, not on the activity, so unbind can detach the watcher from the same view.
     */
    public View contactListEditText;

    /**
     * Kept as a field because removeTextChangedListener needs the same instance that was added.
     */
    public TextWatcher contactListTextWatcher;

    public MessengerMembersActivity_ViewBinding(final MessengerMembersActivity target, View source) {
        this.target = target;

        View view;
        target.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        target.contact_list_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.contact_list_recyclerview, "field 'contact_list_recyclerview'"), R.id.contact_list_recyclerview, "field 'contact_list_recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.contact_list_edit_text, "method 'onTextChanged'");
        this.contactListEditText = view;
        // Only onTextChanged does any work; the other two callbacks exist because the interface
        // requires them.
        this.contactListTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Filter the contact list with the typed text
                ConversationContactListAdapter adapter = target.contactListAdapter;
                // contactListAdapter is assigned only in setupContactList, so typing before the
                // list is built has no effect.
                if (adapter != null) {
                    // A fresh filter around whichever adapter is current means a rebuilt list is
                    // filtered without rewiring the watcher.
                    new ConversationContactListFilter(adapter).filter(text);
                }
            }
        };
        ((TextView) view).addTextChangedListener(this.contactListTextWatcher);
    }

    @Override
    public void unbind() {
        MessengerMembersActivity target = this.target;
        // Calling unbind twice fails here rather than passing a nulled view to
        // removeTextChangedListener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShimmerViewContainer = null;
        target.contact_list_recyclerview = null;

        ((TextView) this.contactListEditText).removeTextChangedListener(this.contactListTextWatcher);
        this.contactListTextWatcher = null;
        this.contactListEditText = null;
    }
}
