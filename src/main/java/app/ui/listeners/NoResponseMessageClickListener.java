/*
 * Opens the messenger targeted at the unanswered person in this row.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.view.View;

import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;

import app.callbacks.AppState;
import app.callbacks.AppUtils;

public final class NoResponseMessageClickListener implements View.OnClickListener {
    public final EnSansReponse noResponse;

    @Override
    public final void onClick(View view) {
        EnSansReponse noResponse = this.noResponse;
        Timber.d("Sam - InNoResponseListAdapter - onBindViewHolder - clic Message - " + noResponse.getIdUtilisateur());
        // Clearing before adding makes the shared AppState.recentItems hold only this user id.
        AppState.recentItems.clear();
        AppState.recentItems.add(noResponse.getIdUtilisateur());
        // Started from AppState.currentActivity rather than the view's context, so that field must
        // be set to a live activity.
        AppUtils.openMessenger(AppState.currentActivity);
    }

    public NoResponseMessageClickListener(EnSansReponse enSansReponse) {
        this.noResponse = enSansReponse;
    }
}
