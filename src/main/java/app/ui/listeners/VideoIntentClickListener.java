/*
 * Starts the stored Intent when the video is tapped, using the context of the adapter's
 * videoHolder item view rather than the tapped view.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import fr.solmetra.connect.adapters.ChatListAdapter;

public final class VideoIntentClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final Intent intent;

    @Override
    public final void onClick(View view) {
        ChatListAdapter chatListAdapter = this.adapter;
        Intent intent = this.intent;
        // The same Intent object is used on every tap, so each tap launches the same target.
        chatListAdapter.videoHolder.itemView.getContext().startActivity(intent);
    }

    public VideoIntentClickListener(ChatListAdapter chatListAdapter, Intent intent) {
        this.adapter = chatListAdapter;
        this.intent = intent;
    }
}
