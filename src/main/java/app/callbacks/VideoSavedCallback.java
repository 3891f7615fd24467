package app.callbacks;

import app.api.ReadyListener;

/**
 * Stateless listener, so the shared INSTANCE serves every saved video.
 */
public final class VideoSavedCallback implements ReadyListener {

    public static final VideoSavedCallback INSTANCE = new VideoSavedCallback();

    @Override
    public final void onReady() {
        r.a.a.c("Video saved");
    }
}
