/*
 * Loads one incident reply into AppConfig: the incident with the caller's distance attached, its
 * collaborators, safety instruction, user and safetyCheck value. The listener runs after these
 * fields are stored. It also runs when the body is null, in which case the previous incident data
 * stays in place. A network failure logs and shows the default error toast.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import android.content.Context;

import app.api.ReadyListener;
import fr.solmetra.connect.models.IncidentSingle.IncidentData;

public final class IncidentCallback implements Callback<IncidentData> {

    /**
     * Supplied by the caller rather than the server, and stored on the incident as is.
     */
    public final String distance;
    public final ReadyListener callback;
    public final Context context;

    public IncidentCallback(String distance, ReadyListener callback, Context context) {
        this.distance = distance;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<IncidentData> call, Response<IncidentData> response) {
        if (response.body() != null) {
            AppConfig.getInstance().incident = response.body().getIncident();
            // Distance is set after the new incident replaces the old one, so it lands on the
            // fresh object; a null incident in the body would fail here.
            AppConfig.getInstance().incident.setDistance(distance);
            AppConfig.getInstance().collaborateurs = response.body().getCollaborateurs();
            AppConfig.getInstance().consigneDeSecurite = response.body().getConsigneDeSecurite();
            AppConfig.getInstance().utilisateur = response.body().getUtilisateur();
            AppConfig.getInstance().safetyCheck = response.body().getSafetyCheck();
        }

        if (callback != null)
        callback.onReady();
    }

    @Override
    public void onFailure(Call<IncidentData> call, Throwable t) {
        Timber.d("Jules - AppRequest - getIncident - Erreur O_o ");
        AppUtils.showDefaultError(context);
    }
}
