/*
 * Turns each check change into a setIncidentState request for the incident held in AppConfig. The
 * response handler is an IncidentStateCallback wrapping a TrackIncidentRefreshCallback, whose
 * ready call rebuilds the tracking screen's event list.
 */
package app.ui.callbacks;

import app.api.ApiRequestHelper;
import android.widget.CompoundButton;

import java.util.Objects;

public final class IncidentFinishedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final fr.solmetra.connect.activities.TrackIncidentActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        fr.solmetra.connect.activities.TrackIncidentActivity trackIncidentActivity = this.activity;
        Objects.requireNonNull(trackIncidentActivity);
        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("IdIncident", app.callbacks.AppConfig.getInstance().incident.getId2());
        // Checked maps to 1 and unchecked to 0, so ticking the box sends Terminer = 1 along with
        // the incident's id.
        jsonObject.addProperty("Terminer", Integer.valueOf(z ? 1 : 0));
        TrackIncidentRefreshCallback trackIncidentRefreshCallback = new TrackIncidentRefreshCallback(trackIncidentActivity);
        ApiRequestHelper.enqueue(trackIncidentActivity, app.callbacks.AppRequests.service.setIncidentState(jsonObject), new app.callbacks.IncidentStateCallback(trackIncidentRefreshCallback));
    }

    public IncidentFinishedListener(fr.solmetra.connect.activities.TrackIncidentActivity trackIncidentActivity) {
        this.activity = trackIncidentActivity;
    }
}
