/*
 * Calls AppUtils.openDownloads when onReady fires, taking the context from the itemView of the row
 * this callback was created with.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ReadyListener;
import app.callbacks.AppUtils;

public final class ViewHolderActionCallback implements ReadyListener {
	
	public final RecyclerView.ViewHolder holder;
	
	public ViewHolderActionCallback(final RecyclerView.ViewHolder viewHolder) {
		this.holder = viewHolder;
	}
	
	@Override
	public final void onReady() {
		AppUtils.openDownloads(holder.itemView.getContext());
	}
}
