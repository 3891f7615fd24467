/*
 * Opens the messenger focused on one person from a safety incident list. The shared
 * AppState.recentItems list is cleared and then holds only this user's id when openMessenger runs
 * against the current activity.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.view.View;

import app.callbacks.AppState;
import app.callbacks.AppUtils;

import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

public final class InSafeItemClickListener implements View.OnClickListener {
    public final EnSecurite incident;

    public InSafeItemClickListener(EnSecurite incident) {
        this.incident = incident;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        Timber.d("Alex - InSafeListAdapter - onBindViewHolder - clic Message - " + incident.getIdUtilisateur());
        // Clearing first keeps ids from earlier clicks out of the list, so it holds exactly one
        // entry.
        AppState.recentItems.clear();
        AppState.recentItems.add(incident.getIdUtilisateur());
        AppUtils.openMessenger(AppState.currentActivity);
    }
}
