/*
 * Opens employee localization for a person who has not responded, passing the name, last known
 * position and when it was recorded.
 */
package app.ui.listeners;

import android.view.View;

import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;

import app.callbacks.AppUtils;

public final class NoResponseLocationClickListener implements View.OnClickListener {
    public final EnSansReponse noResponse;

    @Override
    public final void onClick(View view) {
        EnSansReponse noResponse = this.noResponse;
        // The display name is getPrenom(), a space, then getNom(); getPrenom() must be non-null
        // for concat.
        AppUtils.openLocalizeEmployee(view.getContext(), noResponse.getPrenom().concat(" ").concat(noResponse.getNom()), noResponse.getPosition(), noResponse.getDateHeureDernierePosition());
    }

    public NoResponseLocationClickListener(EnSansReponse enSansReponse) {
        this.noResponse = enSansReponse;
    }

}
