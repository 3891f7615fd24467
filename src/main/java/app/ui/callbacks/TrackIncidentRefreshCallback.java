/*
 * When its request reports ready, rebuilds the incident tracking screen's event list by calling
 * setupEventList on the held activity, as IncidentFinishedListener arranges after a finished-state
 * change.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.TrackIncidentActivity;

public final class TrackIncidentRefreshCallback implements app.api.ReadyListener {
    public final TrackIncidentActivity activity;

    @Override
    public final void onReady() {
        TrackIncidentActivity trackIncidentActivity = this.activity;
        int defaultCode = TrackIncidentActivity.DEFAULT_CODE;
        trackIncidentActivity.setupEventList();
    }

    public TrackIncidentRefreshCallback(TrackIncidentActivity trackIncidentActivity) {
        this.activity = trackIncidentActivity;
    }
}
