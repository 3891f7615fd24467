/*
 * First load of the chat screen: stops and hides the shimmer, wires the scroll-down arrow, stores
 * the conversation infos in the shared config and passes the sections to the chat list.
 */
package app.ui.callbacks;

import app.api.ChatInfoListener;
import app.callbacks.AppConfig;

import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.models.Chat.Infos;

import java.util.List;

public final class MessengerChatLoadListener implements ChatInfoListener {
    public final MessengerChatActivity activity;

    public MessengerChatLoadListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSectionsLoaded(List list, Infos infos) {
        MessengerChatActivity chatActivity = activity;
        chatActivity.mShimmerViewContainer.stopShimmer();
        chatActivity.mShimmerViewContainer.setVisibility(8);
        // The arrow gets its click handler only after the first load completes.
        chatActivity.icArrowDownCircle.setOnClickListener(
                new ChatScrollDownClickListener(chatActivity));
        // Unlike ChatInfosLoadListener, this leaves scrollToBottom unchanged.
        AppConfig.getInstance().infos = infos;
        chatActivity.setChatList(list);
    }
}
