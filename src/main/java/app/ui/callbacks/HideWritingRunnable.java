package app.ui.callbacks;

/**
 * Hides the writing card with GONE (8), so it no longer takes layout space.
 */
public final class HideWritingRunnable implements Runnable {
    public final ChatRefreshTimerTask chatActivity;

    @Override
    public final void run() {
        this.chatActivity.activity.writing_cardview.setVisibility(8);
    }

    public HideWritingRunnable(ChatRefreshTimerTask chatRefreshTimerTask) {
        this.chatActivity = chatRefreshTimerTask;
    }
}
