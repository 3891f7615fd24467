package app.net.callback;

import timber.log.Timber;
import app.api.ReadyListener;

/**
 * Sends the original request again, once the token has been refreshed.
 */
 public final class RetryRequestListener implements ReadyListener {
    /**
     * The callback whose request is sent again; its call field provides the request.
     */
    public final CustomCallback customCallback;

    public RetryRequestListener(CustomCallback customCallback) {
        this.customCallback = customCallback;
    }

    @Override
    public void onReady() {
        Timber.i("CustomCallback", "retryMainRequest: Retry Request...");
        // The retried request reports back to the same callback, so its handlers run again.
        customCallback.call.clone().enqueue(customCallback);

    }
}
