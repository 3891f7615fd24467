/*
 * Once told the chat image is ready, loads it with Glide from the file named after the message's
 * datetime in the app's external files directory, decoded at 200 by 300 pixels, into the adapter's
 * image holder. The view and context come from the adapter's imageHolder field, so the adapter
 * must have set it before onReady runs.
 */
package app.ui.listeners;

import com.bumptech.glide.Glide;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

import app.api.ReadyListener;

import java.io.File;

public final class ChatImageLoader implements ReadyListener {
    public final ChatListAdapter adapter;
    public final Message message;

    @Override
    public final void onReady() {
        ChatListAdapter adapter = this.adapter;
        Message message = this.message;
        // Load the downloaded image from the app's external files directory
        Glide.with(adapter.imageHolder.itemView.getContext())
                .load(adapter.imageHolder.itemView.getContext().getExternalFilesDir(null) + File.separator + message.getDatetime() + ".jpg")
                .override(200, 300)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(adapter.imageHolder.image);
    }

    public ChatImageLoader(ChatListAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }
}
