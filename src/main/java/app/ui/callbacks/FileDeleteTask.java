/*
 * Ready callback that deletes the file at the stored path.
 */
package app.ui.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.activities.SettingsActivity;

import java.io.File;

public final class FileDeleteTask implements ReadyListener {
    public final String filePath;

    public FileDeleteTask(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final void onReady() {
        int initialFlag = SettingsActivity.INITIAL_FLAG;
        // The boolean from delete is not checked, so a missing file passes unnoticed.
        new File(filePath).delete();
    }
}
