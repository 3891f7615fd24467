package app.ui.listeners;

import fr.solmetra.connect.adapters.ChatListAdapter;

import app.api.ReadyListener;

public final class MessageRemoveCallback implements ReadyListener {
    public final ChatListAdapter<?> adapter;
    public final int position;

    @Override
    public final void onReady() {
        ChatListAdapter<?> adapter = this.adapter;
        int position = this.position;
        // After this removal, index position - 1 is the item that preceded the deleted message.
        adapter.messages.remove(position);
        adapter.notifyItemRemoved(position);
        // Also drop the date header right before the removed message
        // when no message of that day is left after it
        if (adapter.messages.get(position - 1).getType().equals("Date")
                && (position == adapter.messages.size() || adapter.messages.get(position).getType().equals("Date"))) {
            adapter.messages.remove(position - 1);
            adapter.notifyItemRemoved(position - 1);
        }
        adapter.notifyDataSetChanged();
    }

    public MessageRemoveCallback(ChatListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
