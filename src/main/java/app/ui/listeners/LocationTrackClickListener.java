package app.ui.listeners;

import android.view.View;

import app.callbacks.AppUtils;

import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

public final class LocationTrackClickListener implements View.OnClickListener {
    public final EnSecurite incident;

    public LocationTrackClickListener(EnSecurite incident) {
        this.incident = incident;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        // The label is first name, one space, then last name. It is passed with the last known
        // position and the time of that position.
        AppUtils.openLocalizeEmployee(v.getContext(), incident.getPrenom()
                .concat(" ").concat(incident.getNom()), incident.getPosition(), incident.getDateHeureDernierePosition());
    }
}
