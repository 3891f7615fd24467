/*
 * Removes the typing indicator card with GONE (8), reaching the chat activity through the activity
 * field of the ChatRefreshTimerTask it holds.
 */
package app.ui.callbacks;

public final class HideWritingRunnable implements Runnable {
    public final ChatRefreshTimerTask timerTask;

    @Override
    public final void run() {
        this.timerTask.activity.writing_cardview.setVisibility(8);
    }

    public HideWritingRunnable(ChatRefreshTimerTask chatRefreshTimerTask) {
        this.timerTask = chatRefreshTimerTask;
    }
}
