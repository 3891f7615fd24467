/*
 * Restarts the typing timeout after the notifyUsers response: any pending countdown is dropped,
 * and a ChatHideTimerTask is scheduled 10 seconds later.
 */
package app.ui.callbacks;

import java.util.Timer;

public final class TypingTimeoutCallback implements app.api.ReadyListener {
    public final ChatTextWatcher textWatcher;

    @Override
    public final void onReady() {
        fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity = this.textWatcher.chatActivity;
        // A cancelled Timer cannot schedule again, so a fresh one replaces it, and each call
        // pushes the 10000 ms deadline back.
        messengerChatActivity.writingTimer.cancel();
        messengerChatActivity.writingTimer = new Timer();
        messengerChatActivity.writingTimer.schedule(new ChatHideTimerTask(messengerChatActivity), 10000);
    }

    public TypingTimeoutCallback(ChatTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
