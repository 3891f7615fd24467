/*
 * Once the safety status has been handled, closes the incident screen, first opening the
 * safety-check screen when the stored option is 0.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.api.ReadyListener;

import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.activities.DeclareIncidentCheckSafetyActivity;

import java.util.Objects;

public final class DeclareIncidentNavigationListener implements ReadyListener {
    public final DeclareIncidentActivity activity;
    public final int safetyOption;

    public DeclareIncidentNavigationListener(DeclareIncidentActivity activity, int safetyOption) {
        this.activity = activity;
        this.safetyOption = safetyOption;
    }

    @Override
    public final void onReady() {
        Activity incidentActivity = activity;
        int option = safetyOption;
        Objects.requireNonNull(incidentActivity);
        // Any other value, for example 1, skips the new screen and only finishes this one.
        if (option == 0) {
            Intent intent = new Intent(incidentActivity, DeclareIncidentCheckSafetyActivity.class);
            incidentActivity.startActivity(intent);
        }
        // finish runs after startActivity, so the check screen takes this screen's place instead
        // of returning to it.
        incidentActivity.finish();
    }
}
