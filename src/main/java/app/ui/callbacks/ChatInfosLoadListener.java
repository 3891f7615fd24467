/*
 * Receives loaded chat sections and conversation infos, stores the infos in the shared config, and
 * passes the list to the chat screen.
 */
package app.ui.callbacks;

import app.api.ChatInfoListener;
import app.callbacks.AppConfig;

import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.models.Chat.Infos;

import java.util.List;
import java.util.Objects;

public final class ChatInfosLoadListener implements ChatInfoListener {
    public final MessengerChatActivity activity;

    public ChatInfosLoadListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSectionsLoaded(List list, Infos infos) {
        MessengerChatActivity chatActivity = activity;
        Objects.requireNonNull(chatActivity);
        AppConfig.getInstance().infos = infos;
        chatActivity.setChatList(list);
        // This is cleared after setChatList, so auto-scroll stays off until something sets it
        // again, such as ChatScrollDownClickListener.
        chatActivity.scrollToBottom = false;
    }
}
