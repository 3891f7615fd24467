/*
 * Click handler on the incident dialog that sends safety status 1 for the given incident data and
 * passes the dialog along to sendSafetyStatus.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;

import fr.solmetra.connect.activities.DeclareIncidentActivity;

public final class DeclareIncidentConfirmClickListener implements View.OnClickListener {
    public final DeclareIncidentActivity activity;
    public final JsonObject incidentData;
    public final Dialog dialog;

    public DeclareIncidentConfirmClickListener(DeclareIncidentActivity activity,
                                               JsonObject incidentData, Dialog dialog) {
        this.activity = activity;
        this.incidentData = incidentData;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The only difference from the cancel handler is this status value: 1 here, 0 there.
        activity.sendSafetyStatus(incidentData, 1, dialog);
    }
}
