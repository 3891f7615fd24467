/*
 * Once a video is ready, attaches a click listener to the adapter's current video holder that
 * starts the given Intent.
 */
package app.ui.listeners;

import android.content.Intent;

import fr.solmetra.connect.adapters.ChatListAdapter;

import app.api.ReadyListener;

public final class VideoClickSetupCallback implements ReadyListener {
    public final ChatListAdapter adapter;
    public final Intent intent;

    @Override
    public final void onReady() {
        ChatListAdapter chatListAdapter = this.adapter;
        Intent intent = this.intent;
        // Until this runs, taps on the video view do not start this Intent.
        chatListAdapter.videoHolder.video.setOnClickListener(new VideoIntentClickListener(chatListAdapter, intent));
    }

    public VideoClickSetupCallback(ChatListAdapter chatListAdapter, Intent intent) {
        this.adapter = chatListAdapter;
        this.intent = intent;
    }
}
