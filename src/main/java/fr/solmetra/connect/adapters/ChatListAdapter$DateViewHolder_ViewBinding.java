/*
 * Binds a date row's holder to its inflated row. The constructor finds the one required text view
 * and stores it on the holder, throwing if the id is missing or the view is not a TextView. unbind
 * clears that field and throws if it is called a second time.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class ChatListAdapter$DateViewHolder_ViewBinding implements Unbinder {
    public ChatListAdapter.DateViewHolder target;

    public ChatListAdapter$DateViewHolder_ViewBinding(ChatListAdapter.DateViewHolder target, View source) {
        this.target = target;

        target.message_date = Utils.castView(Utils.findRequiredView(source, R.id.message_date, "field 'message_date'"), R.id.message_date, "field 'message_date'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatListAdapter.DateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message_date = null;
    }
}
