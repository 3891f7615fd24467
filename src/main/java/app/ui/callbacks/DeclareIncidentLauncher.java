/*
 * When its request reports ready, opens the incident declaration screen from the tracking screen
 * for a result, with request code 2040.
 */
package app.ui.callbacks;

import android.content.Intent;

import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.activities.TrackIncidentActivity;

import java.util.Objects;

public final class DeclareIncidentLauncher implements app.api.ReadyListener {
    public final TrackIncidentActivity activity;

    @Override
    public final void onReady() {
        TrackIncidentActivity trackIncidentActivity = this.activity;
        // Fails at once with a NullPointerException if the activity reference is null, before any
        // Intent is built.
        Objects.requireNonNull(trackIncidentActivity);
        trackIncidentActivity.startActivityForResult(new Intent(trackIncidentActivity, DeclareIncidentActivity.class), 2040);
    }

    public DeclareIncidentLauncher(TrackIncidentActivity trackIncidentActivity) {
        this.activity = trackIncidentActivity;
    }
}
