/*
 * When the chat sections arrive, hands the list to the chat activity, stores the infos object in
 * the AppConfig singleton in place of any earlier value, and turns off the refreshing indicator.
 */
package app.ui.callbacks;

import java.util.List;

public final class ChatLoadedCallback implements app.api.ChatInfoListener {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    @Override
    public final void onSectionsLoaded(List list, fr.solmetra.connect.models.Chat.Infos infos2) {
        this.chatActivity.setChatList(list);
        app.callbacks.AppConfig.getInstance().infos = infos2;
        this.chatActivity.refresh_chat.setRefreshing(false);
    }

    public ChatLoadedCallback(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }
}
