/*
 * Forwards a tap on a chat row to the adapter's runMessageAction with action code 1, the same code
 * the view listener sends, along with the row's holder, message and position.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

public final class ChatItemOpenClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Message message;
    /**
     * Index captured at construction and passed unchanged on every tap.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.runMessageAction(this.holder, this.message, 1, this.position);
    }

    public ChatItemOpenClickListener(ChatListAdapter chatListAdapter, RecyclerView.ViewHolder viewHolder, Message message, int i) {
        this.adapter = chatListAdapter;
        this.holder = viewHolder;
        this.message = message;
        this.position = i;
    }
}
