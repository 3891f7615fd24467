/*
 * Sends a tap to the adapter's runMessageAction with action code 2, passing the holder, message
 * and position stored at construction; the adapter decides what that code does.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

public final class ChatItemOptionsClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Message message;
    /**
     * Fixed at construction, so it is not refreshed if rows are inserted or removed before the
     * tap.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.runMessageAction(this.holder, this.message, 2, this.position);
    }

    public ChatItemOptionsClickListener(
            ChatListAdapter chatListAdapter, RecyclerView.ViewHolder viewHolder, Message message, int i) {
        this.adapter = chatListAdapter;
        this.holder = viewHolder;
        this.message = message;
        this.position = i;
    }
}
