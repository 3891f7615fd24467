/*
 * Timer job that clears the chat screen's pending voice-recording flag once its delay has passed.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.MessengerChatActivity;

import java.util.TimerTask;

public class ChatHideTimerTask extends TimerTask {
    public final MessengerChatActivity activity;

    public ChatHideTimerTask(MessengerChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the Timer's own thread, not the UI thread.
        activity.voiceRecordPending = false;
    }
}
