/*
 * Resets the adapter's shared playing flag when a voice clip finishes, so the next tap on any
 * voice row can start a new player.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.media.MediaPlayer;

import fr.solmetra.connect.adapters.ChatListAdapter;

public final class VocalCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChatListAdapter adapter;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ChatListAdapter chatListAdapter = this.adapter;
        // Without this reset, every later tap would only log and never play.
        chatListAdapter.playing = false;
        Timber.d("Sam - isPlaying apr\u00e8s changement == " + chatListAdapter.playing);
    }

    public VocalCompletionListener(ChatListAdapter chatListAdapter) {
        this.adapter = chatListAdapter;
    }
}
