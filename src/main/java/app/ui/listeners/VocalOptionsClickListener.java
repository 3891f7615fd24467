/*
 * Passes a tap on a voice message's options to the adapter's runMessageAction, with the holder,
 * message and position captured at bind time. It sends action code 2, the same code as the D and F
 * option listeners.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

public final class VocalOptionsClickListener implements View.OnClickListener {
	
	public final ChatListAdapter      adapter;
	public final RecyclerView.ViewHolder holder;
	public final Message              message;
	/**
	 * Bind-time row position; being final, it is not refreshed if rows move before the tap.
	 */
	public final int                  position;
	
	public VocalOptionsClickListener(final ChatListAdapter chatListAdapter, final RecyclerView.ViewHolder viewHolder, final Message message, final int position) {
		this.adapter = chatListAdapter;
		this.holder = viewHolder;
		this.message = message;
		this.position = position;
	}
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		adapter.runMessageAction(holder, message, 2, position);
	}
}
