/*
 * Binds MessengerAcknowledgmentActivity's views; the recycler view is the only one assigned to the
 * activity, and no listeners are set. unbind clears that field and throws if called twice.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import java.util.Objects;

public class MessengerAcknowledgmentActivity_ViewBinding implements Unbinder{
    public MessengerAcknowledgmentActivity target;

    public MessengerAcknowledgmentActivity_ViewBinding(MessengerAcknowledgmentActivity messengerAcknowledgmentActivity, View view) {
        // Set to null by unbind, which makes a second unbind throw.
        this.target = messengerAcknowledgmentActivity;
        // These views are looked up and type-checked but not kept by the activity
        EditText contactListEditText = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.contact_list_edit_text, "field 'contactListEditText'"), R.id.contact_list_edit_text, "field 'contactListEditText'", EditText.class);
        // Fails with NullPointerException if a null activity was passed in.
        Objects.requireNonNull(target);
        // If any of these ids is missing from the layout, binding fails with IllegalStateException
        // even though the views are not used afterwards.
        ImageView icSearch = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ic_search, "field 'icSearch'"), R.id.ic_search, "field 'icSearch'", ImageView.class);
        CardView searchContactCardview = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.search_contact_cardview, "field 'searchContactCardview'"), R.id.search_contact_cardview, "field 'searchContactCardview'", CardView.class);

        messengerAcknowledgmentActivity.contactListRecyclerview = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.contact_list_recyclerview, "field 'contactListRecyclerview'"), R.id.contact_list_recyclerview, "field 'contactListRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessengerAcknowledgmentActivity messengerAcknowledgmentActivity = target;
        if (messengerAcknowledgmentActivity != null) {
            target = null;
            // Only the recycler view needs clearing, as no listeners were attached.
            messengerAcknowledgmentActivity.contactListRecyclerview = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
