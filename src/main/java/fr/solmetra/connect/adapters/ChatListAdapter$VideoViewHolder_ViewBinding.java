/*
 * Connects a video row's holder to its inflated row. The thumbnail view, sender photo, name and
 * erase button come from plain lookups and may stay null. The swipe layout, hour and the message
 * card are required and throw when absent or of another class. Only the first group and the two
 * required fields land on the holder. unbind nulls the six stored fields and throws if called
 * twice.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import fr.solmetra.connect.R;

public class ChatListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public ChatListAdapter.VideoViewHolder target;

    public ChatListAdapter$VideoViewHolder_ViewBinding(ChatListAdapter.VideoViewHolder target, View source) {
        this.target = target;

        View view;
        // Unlike the other row types, the video view is optional here: a layout without the id
        // leaves target.video null, which the adapter checks before loading a thumbnail.
        view = source.findViewById(R.id.video);
        target.video = Utils.castView(view, R.id.video, "field 'video'", ImageView.class);
        view = source.findViewById(R.id.image_cardview);
        target.message_photo = Utils.castView(view, R.id.image_cardview, "field 'message_photo'", ImageView.class);
        view = source.findViewById(R.id.name);
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        // the card is required in the layout even though no field keeps it
        CardView messageCardview = Utils.castView(Utils.findRequiredView(source, R.id.message_cardview, "field 'message_cardview'"), R.id.message_cardview, "field 'message_cardview'", CardView.class);
        target.swipe_layout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'"), R.id.swipe_layout, "field 'swipe_layout'", SwipeRevealLayout.class);
        view = source.findViewById(R.id.erase_button);
        target.erase_button = Utils.castView(view, R.id.erase_button, "field 'erase_button'", ImageView.class);
        target.hour = Utils.castView(Utils.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatListAdapter.VideoViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video = null;
        target.message_photo = null;
        target.name = null;
        target.swipe_layout = null;
        target.erase_button = null;
        target.hour = null;
    }
}
