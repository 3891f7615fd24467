/*
 * Binds MessengerAddMembersActivity's recycler view and shimmer container into its fields and
 * attaches a text watcher to the contact search field. Each text change filters the activity's
 * contact adapter by the current text, if an adapter has been set. unbind clears the fields,
 * removes the watcher and throws if called a second time.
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
import fr.solmetra.connect.adapters.AddContactListFilter;

public class MessengerAddMembersActivity_ViewBinding implements Unbinder {
    public MessengerAddMembersActivity target;

    /**
     * The field and the watcher are kept together so unbind can remove exactly this watcher.
     */
    public View editTextView;
    public TextWatcher textWatcher;

    public MessengerAddMembersActivity_ViewBinding(MessengerAddMembersActivity messengerAddMembersActivity, View view) {
        this.target = messengerAddMembersActivity;
        View recyclerView = Utils.findRequiredView(view, R.id.contact_list_recyclerview, "field 'contact_list_recyclerview'");
        messengerAddMembersActivity.contact_list_recyclerview = (RecyclerView) Utils.castView(recyclerView, R.id.contact_list_recyclerview, "field 'contact_list_recyclerview'", RecyclerView.class);

        messengerAddMembersActivity.mShimmerViewContainer = (ShimmerFrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);

        // The search field is not stored on the activity; only the watcher is attached to it.
        View view2 = Utils.findRequiredView(view, R.id.contact_list_edit_text, "method 'onTextChanged'");

        this.editTextView = view2;
        TextWatcher textWatcher2 = new TextWatcher() {

            // Only onTextChanged acts; the other two callbacks are empty.
            @Override
            public void afterTextChanged(Editable charSequence) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                MessengerAddMembersActivity activity = messengerAddMembersActivity;
                // Until the adapter is assigned, typed text is ignored and is not applied later.
                if(activity.contactListAdapter != null){
                    // A new filter is created on every change and given the full current text, not
                    // just the edited part.
                    new AddContactListFilter(activity.contactListAdapter).filter(charSequence);
                }


            }
        };

        this.textWatcher = textWatcher2;
        ((TextView) view2).addTextChangedListener(textWatcher2);

    }

    @Override
    public void unbind() {
        MessengerAddMembersActivity messengerAddMembersActivity = this.target;
        if (messengerAddMembersActivity != null) {
            this.target = null;
            messengerAddMembersActivity.contact_list_recyclerview = null;
            messengerAddMembersActivity.mShimmerViewContainer = null;
            ((TextView) this.editTextView).removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
            this.editTextView = null;
            return;
        }
        // Reached only when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
