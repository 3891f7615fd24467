/*
 * Handles a pull-to-refresh gesture by dropping the loaded messages and asking again for the
 * conversation's chat list.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.AppRequests;

import fr.solmetra.connect.activities.MessengerChatActivity;

import java.util.ArrayList;

/**
 * Pull-to-refresh of the chat screen: reloads the conversation, ChatLoadedCallback then stops the
 * spinner.
 */
public final class ChatSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MessengerChatActivity activity;

    public ChatSwipeRefreshListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A new list replaces the field rather than clearing it, so any holder of the old list
        // reference keeps its contents.
        activity.messages = new ArrayList<>();
        // The response goes to a ChatLoadedCallback built around this same activity.
        AppRequests.loadChatList(activity.getConversationJson(), new ChatLoadedCallback(activity));
    }
}
