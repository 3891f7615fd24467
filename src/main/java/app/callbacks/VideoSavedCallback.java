/*
 * Stateless listener, shared through INSTANCE, that only logs that a video was saved.
 */
package app.callbacks;

import timber.log.Timber;
import app.api.ReadyListener;

public final class VideoSavedCallback implements ReadyListener {

    public static final VideoSavedCallback INSTANCE = new VideoSavedCallback();

    @Override
    public final void onReady() {
        Timber.i("Video saved");
    }
}
