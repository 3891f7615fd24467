/*
 * Timer job that, each time it fires, posts a HideWritingRunnable to the chat activity.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.MessengerChatActivity;

import java.util.TimerTask;

public class ChatRefreshTimerTask extends TimerTask {
    public final MessengerChatActivity activity;

    public ChatRefreshTimerTask(MessengerChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer thread, so the work is handed to the main thread.
        activity.runOnUiThread(new HideWritingRunnable(this));
    }
}
