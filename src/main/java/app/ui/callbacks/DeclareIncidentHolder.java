/*
 * Plain holder that only keeps a reference to a DeclareIncidentActivity and has no behaviour.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.DeclareIncidentActivity;

public final class DeclareIncidentHolder {
    public final DeclareIncidentActivity activity;

    public DeclareIncidentHolder(DeclareIncidentActivity activity) {
        this.activity = activity;
    }
}
