/*
 * Starts playback of a voice message once its MediaPlayer is prepared. It schedules a
 * VocalPlaybackProgressRunnable to drive the seek bar and installs a VocalSeekBarChangeListener so
 * that drags update the holder's seekPosition. It then switches the button to the pause icon and
 * resumes from the saved seekPosition.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ChatListAdapter;

public final class VocalPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	
	public final ChatListAdapter     adapter;
	public final MediaPlayer            player;
	public final ChatListAdapter.VocalViewHolder holder;

	public VocalPlayerPreparedListener(final ChatListAdapter chatListAdapter, final MediaPlayer mediaPlayer, final ChatListAdapter.VocalViewHolder vocalViewHolder) {
		this.adapter = chatListAdapter;
		this.player = mediaPlayer;
		this.holder = vocalViewHolder;
	}
	
	/**
     * Called when the media file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    @Override
    public final void onPrepared(final MediaPlayer mp) {
    	final Runnable playBackRunnable = new VocalPlaybackProgressRunnable(adapter, player, holder);
        holder.seekbar.removeCallbacks(playBackRunnable);
        // The first progress update comes 100 ms after start, and the runnable reposts itself from
        // then on.
        holder.seekbar.postDelayed(playBackRunnable, 100);
        holder.seekbar.setOnSeekBarChangeListener(new VocalSeekBarChangeListener(adapter, holder));
        holder.imageViewBtnPlay.setImageResource(R.drawable.ic_pause_100);
        // Seeking before start resumes at the spot last chosen on the seek bar, or at 0 once a
        // finished playback has reset it.
        player.seekTo(holder.seekPosition);
        player.start();
    }
}
