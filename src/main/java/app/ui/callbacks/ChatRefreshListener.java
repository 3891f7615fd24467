/*
 * Ready callback that reloads the chat messages by calling loadMessages with true once the
 * operation it waits on completes.
 */
package app.ui.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.activities.MessengerChatActivity;

public final class ChatRefreshListener implements ReadyListener {
    public final MessengerChatActivity activity;

    public ChatRefreshListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        activity.loadMessages(true);
    }
}
