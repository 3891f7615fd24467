package app.ui.callbacks;

/**
 * Once its request reports ready, re-enables the chat activity's send button through
 * updateSendButton(true) and changes nothing else.
 */
public final class ChatLoadingCallback implements app.api.ReadyListener {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    @Override
    public final void onReady() {
        this.chatActivity.updateSendButton(true);
    }

    public ChatLoadingCallback(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }
}
