/*
 * Polls a voice message's MediaPlayer every 100 ms to move the row's seek bar, reposting itself on
 * the seek bar while playback runs. When playback stops, it resets the bar, the saved seek
 * position and the play icon, clears the adapter's playing flag and releases the player.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ChatListAdapter;

public class VocalPlaybackProgressRunnable implements Runnable {
	
	public final ChatListAdapter     adapter;
	public final MediaPlayer            player;
	public final ChatListAdapter.VocalViewHolder holder;
	
	public VocalPlaybackProgressRunnable(final ChatListAdapter chatListAdapter, final MediaPlayer mediaPlayer, final ChatListAdapter.VocalViewHolder vocalViewHolder) {
		this.adapter = chatListAdapter;
		this.player = mediaPlayer;
		this.holder = vocalViewHolder;
	}
	
	@Override
	public void run() {
		if (player.isPlaying()) {
			int mCurrentPosition = player.getCurrentPosition();
			// Duration and position are both in milliseconds, so a position of 5000 on a 20000
			// duration shows the bar a quarter full.
			final int mTotalDuration = player.getDuration();
			holder.seekbar.setMax(mTotalDuration);
			holder.seekbar.setProgress(mCurrentPosition);
			// Each run schedules at most one next run, on the seek bar's own handler.
			holder.seekbar.postDelayed(this, 100);
		} else {
			holder.seekbar.setProgress(0);
			holder.seekPosition = 0;
			holder.imageViewBtnPlay.setImageResource(R.drawable.ic_play);
			// The player is done: free it, and let the next voice message start.
			adapter.playing = false;
			// A released MediaPlayer cannot be reused, so a new one is needed for the next
			// playback.
			player.release();
		}
	}
}
