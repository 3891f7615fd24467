/*
 * Runnable that closes the declare-incident activity by calling finish() when it is executed.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.DeclareIncidentActivity;

public class FinishActivityRunnable implements Runnable {
    public final DeclareIncidentActivity activity;

    public FinishActivityRunnable(DeclareIncidentActivity declareIncidentActivity) {
        this.activity = declareIncidentActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
