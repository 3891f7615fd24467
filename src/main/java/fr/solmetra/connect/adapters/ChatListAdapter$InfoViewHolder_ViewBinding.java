/*
 * Binds a service-information row's holder: both the text and the icon are required, so a layout
 * missing either id, or holding the wrong view class, makes the constructor throw. unbind clears
 * both fields and refuses to run a second time.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class ChatListAdapter$InfoViewHolder_ViewBinding implements Unbinder {
    public ChatListAdapter.InfoViewHolder target;

    public ChatListAdapter$InfoViewHolder_ViewBinding(ChatListAdapter.InfoViewHolder target, View source) {
        this.target = target;

        target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        target.ic_info = Utils.castView(Utils.findRequiredView(source, R.id.ic_info, "field 'ic_info'"), R.id.ic_info, "field 'ic_info'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatListAdapter.InfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.ic_info = null;
    }
}
