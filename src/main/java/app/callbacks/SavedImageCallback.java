/*
 * Stateless listener, shared through INSTANCE, that only logs that an image was saved.
 */
package app.callbacks;

import timber.log.Timber;
import app.api.ReadyListener;

public final class SavedImageCallback implements ReadyListener {

    public static final SavedImageCallback INSTANCE = new SavedImageCallback();

    @Override
    public final void onReady() {
        Timber.i("Saved Image");
    }
}
