/*
 * Binds the required add_event_edittext EditText to the activity's event field and nulls it in
 * unbind(); a second unbind() throws IllegalStateException.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class TrackIncidentAddEventActivity_ViewBinding implements Unbinder {
    public TrackIncidentAddEventActivity target;

    public TrackIncidentAddEventActivity_ViewBinding(TrackIncidentAddEventActivity trackIncidentAddEventActivity, View view) {
        this.target = trackIncidentAddEventActivity;
        // findRequiredView is used, so this field is not left null when the layout has no such id.
        trackIncidentAddEventActivity.event = Utils.castView(Utils.findRequiredView(view, R.id.add_event_edittext, "field 'event'"), R.id.add_event_edittext, "field 'event'", EditText.class);
    }

    @Override
    public void unbind() {
        TrackIncidentAddEventActivity trackIncidentAddEventActivity = this.target;
        if (trackIncidentAddEventActivity != null) {
            this.target = null;
            trackIncidentAddEventActivity.event = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
