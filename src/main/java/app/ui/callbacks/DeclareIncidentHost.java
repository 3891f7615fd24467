package app.ui.callbacks;

import fr.solmetra.connect.activities.DeclareIncidentActivity;

/**
 * Holds the declare-incident activity for g.o.a.f_2; declares no methods of its own.
 */
public class DeclareIncidentHost implements g.o.a.f_2 {
    public final DeclareIncidentActivity activity;

    public DeclareIncidentHost(DeclareIncidentActivity declareIncidentActivity) {
        this.activity = declareIncidentActivity;
    }
}
