package app.ui.listeners;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

import app.api.ReadyListener;

import java.io.File;

/**
 * Loads the downloaded image into the adapter's current imageHolder, not into a holder captured
 * when this callback was created.
 */
public final class ChatImageLoader implements ReadyListener {
    public final ChatListAdapter adapter;
    public final Message message;

    @Override
    public final void onReady() {
        ChatListAdapter adapter = this.adapter;
        Message message = this.message;
        // Load the downloaded image from the app's external files directory
        g.c.a.b.e(adapter.imageHolder.itemView.getContext())
                .p(adapter.imageHolder.itemView.getContext().getExternalFilesDir(null) + File.separator + message.getDatetime() + ".jpg")
                .l(200, 300)
                .m(R.drawable.ic_image_placeholder)
                .F(adapter.imageHolder.image);
    }

    public ChatImageLoader(ChatListAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }
}
