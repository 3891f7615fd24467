/*
 * Opens the employee localization screen for a person in danger, passing a display name, the last
 * known position and its timestamp.
 */
package app.ui.listeners;

import android.view.View;

import fr.solmetra.connect.models.IncidentSingle.EnDanger;

import app.callbacks.AppUtils;

public final class DangerLocationClickListener implements View.OnClickListener {
    public final EnDanger danger;

    @Override
    public final void onClick(View view) {
        EnDanger danger = this.danger;
        // The name is getPrenom(), a space, then getNom(); getPrenom() must not be null, since
        // concat is called on it.
        AppUtils.openLocalizeEmployee(view.getContext(), danger.getPrenom().concat(" ").concat(danger.getNom()), danger.getPosition(), danger.getDateHeureDernierePosition());
    }

    public DangerLocationClickListener(EnDanger enDanger) {
        this.danger = enDanger;
    }
}
