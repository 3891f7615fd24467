/*
 * Wires a text-message row's holder to its inflated row and releases it later. The message text,
 * swipe layout and hour are required lookups that throw if the id is absent or the class differs.
 * The sender photo, name and erase button are looked up without that check and stay null where the
 * sent or received layout omits them. unbind clears all six fields and throws if repeated.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import fr.solmetra.connect.R;

public class ChatListAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    public ChatListAdapter.MessageViewHolder target;

    public ChatListAdapter$MessageViewHolder_ViewBinding(ChatListAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        View view;
        // Optional views: a missing id leaves the field null rather than failing, so the adapter
        // tests these before use.
        view = source.findViewById(R.id.image_cardview);
        target.message_photo = Utils.castView(view, R.id.image_cardview, "field 'message_photo'", ImageView.class);
        view = source.findViewById(R.id.name);
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        target.swipe_layout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'"), R.id.swipe_layout, "field 'swipe_layout'", SwipeRevealLayout.class);
        view = source.findViewById(R.id.erase_button);
        target.erase_button = Utils.castView(view, R.id.erase_button, "field 'erase_button'", ImageView.class);
        target.hour = Utils.castView(Utils.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatListAdapter.MessageViewHolder target = this.target;
        // Once target is nulled, any further unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.message_photo = null;
        target.name = null;
        target.swipe_layout = null;
        target.erase_button = null;
        target.hour = null;
    }
}
