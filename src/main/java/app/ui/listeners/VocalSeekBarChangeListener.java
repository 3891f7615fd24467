/*
 * Records where the user drags a voice message's seek bar. Every progress change is remembered,
 * but the holder's seekPosition is written only when the drag ends, and the prepared listener
 * seeks there on the next start.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import fr.solmetra.connect.adapters.ChatListAdapter;

public class VocalSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	
	public final ChatListAdapter.VocalViewHolder holder;
	public int progress;
	
	public VocalSeekBarChangeListener(final ChatListAdapter chatListAdapter, final ChatListAdapter.VocalViewHolder vocalViewHolder) {
		this.progress = 0;
		this.holder = vocalViewHolder;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.progress = progress;
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Do nothing
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		holder.seekPosition = progress;
	}
}
