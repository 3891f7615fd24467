package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;
import fr.solmetra.connect.models.IncidentSingle.IncidentData;

public final class IncidentCallback implements p.f_2<IncidentData> {

    public final String distance;
    public final ReadyListener callback;
    public final Context context;

    public IncidentCallback(String distance, ReadyListener callback, Context context) {
        this.distance = distance;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void b(p.d_2<IncidentData> call, p.a0<IncidentData> response) {
        // Without a body all incident fields in AppConfig keep their previous values.
        if (response.b != null) {
            AppConfig.getInstance().incident = response.b.getIncident();
            // The distance given at construction is set after the incident is replaced, so it ends
            // up on the newly stored incident.
            AppConfig.getInstance().incident.setDistance(distance);
            AppConfig.getInstance().collaborateurs = response.b.getCollaborateurs();
            AppConfig.getInstance().consigneDeSecurite = response.b.getConsigneDeSecurite();
            AppConfig.getInstance().utilisateur = response.b.getUtilisateur();
            AppConfig.getInstance().safetyCheck = response.b.getSafetyCheck();
        }

        // The listener runs even when the body was null.
        if (callback != null)
        callback.onReady();
    }

    /**
     * On failure the error toast is shown and the listener is not called.
     */
    @Override
    public void a(p.d_2<IncidentData> call, Throwable t) {
        r.a.a.b("Jules - AppRequest - getIncident - Erreur O_o ");
        AppUtils.showDefaultError(context);
    }
}
