package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fr.solmetra.connect.adapters.ChatListAdapter;

public final class StartActivityClickListener implements View.OnClickListener {
	
	public final ChatListAdapter adapter;
	public final Intent               intent;
	
	public StartActivityClickListener(final ChatListAdapter chatListAdapter, final Intent intent) {
		this.adapter = chatListAdapter;
		this.intent = intent;
	}
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		// The context comes from the adapter's video holder at click time, not from the clicked
		// view. That holder must be set by then.
		final Context context = adapter.videoHolder.itemView.getContext();
		context.startActivity(intent);
	}
}
