/*
 * Opens the messenger aimed at the tapped person in danger.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.view.View;

import fr.solmetra.connect.models.IncidentSingle.EnDanger;

import app.callbacks.AppState;
import app.callbacks.AppUtils;

public final class DangerMessageClickListener implements View.OnClickListener {
    public final EnDanger danger;

    @Override
    public final void onClick(View view) {
        EnDanger danger = this.danger;
        Timber.d("Sam - InDangerListAdapter - onBindViewHolder - clic Message - " + danger.getIdUtilisateur());
        // Clearing first leaves the shared AppState.recentItems holding exactly this one user id
        // when the messenger opens.
        AppState.recentItems.clear();
        AppState.recentItems.add(danger.getIdUtilisateur());
        // Uses AppState.currentActivity, not the view's context, so that field must point to a
        // live activity at tap time.
        AppUtils.openMessenger(AppState.currentActivity);
    }

    public DangerMessageClickListener(EnDanger enDanger) {
        this.danger = enDanger;
    }
}
