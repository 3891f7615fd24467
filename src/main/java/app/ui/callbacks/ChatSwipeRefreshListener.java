package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.solmetra.connect.activities.MessengerChatActivity;

/**
 * Holds only the chat screen. No callback body is declared in this class.
 */
public final class ChatSwipeRefreshListener implements SwipeRefreshLayout.h_2 {
    public final MessengerChatActivity activity;

    public ChatSwipeRefreshListener(MessengerChatActivity activity) {
        this.activity = activity;
    }
}
