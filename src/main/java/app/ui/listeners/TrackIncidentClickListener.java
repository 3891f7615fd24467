/*
 * Opens TrackIncidentActivity for one incident from a grouped incident list. The incident id and a
 * preformatted distance string travel as the "id" and "distance" extras, the keys that screen must
 * use to read them.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fr.solmetra.connect.activities.TrackIncidentActivity;
import fr.solmetra.connect.models.IncidentGroup.ListeIncident;

public final class TrackIncidentClickListener implements View.OnClickListener {
    public final Context       context;
    public final ListeIncident incident;
    public final String        distance;

    public TrackIncidentClickListener(Context context, ListeIncident incident, String distance) {
        this.context = context;
        this.incident = incident;
        this.distance = distance;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        // The context stored at construction starts the activity, so it needs to be an Activity
        // context, since no FLAG_ACTIVITY_NEW_TASK is added.
        Intent intent = new Intent(this.context, TrackIncidentActivity.class);
        intent.putExtra("id", incident.getId());
        intent.putExtra("distance", distance);
        context.startActivity(intent);
    }
}
