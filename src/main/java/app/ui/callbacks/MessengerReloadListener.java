/*
 * Ready callback that reloads the chat messages by calling loadMessages with true, the same call
 * ChatRefreshListener makes.
 */
package app.ui.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.activities.MessengerChatActivity;

public final class MessengerReloadListener implements ReadyListener {
    public final MessengerChatActivity activity;

    public MessengerReloadListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        activity.loadMessages(true);
    }
}
