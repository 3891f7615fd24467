/*
 * Listener that VocalDownloadCallback gives to AppUtils.writeResponseToFile; it only logs the
 * absolute path of the saved voice file.
 */
package app.callbacks;

import timber.log.Timber;
import java.io.File;

import app.api.ReadyListener;

public final class VocalSavedCallback implements ReadyListener {

    public final File file;

    @Override
    public final void onReady() {
        Timber.d("Jules - vocal saved : " + file.getAbsolutePath());
    }

    public VocalSavedCallback(File file) {
        this.file = file;
    }
}
