package app.callbacks;

import androidx.annotation.NonNull;

import app.api.ReadyListener;
import fr.solmetra.connect.models.NewIncident.NewIncidentData;

public final class NewIncidentCallback implements p.f_2<NewIncidentData> {

    public final ReadyListener callback;

    @Override
    public void b(@NonNull p.d_2<NewIncidentData> call, @NonNull p.a0<NewIncidentData> response) {
        // Without a body nothing is stored and the listener is not notified.
        if (response.b == null) return;

        r.a.a.b("------------ DATA ------------");
        AppConfig.getInstance().consignes = response.b.getData().getConsignes();
        AppConfig.getInstance().favoris = response.b.getData().getFavoris();
        AppConfig.getInstance().preRemplis = response.b.getData().getPreRemplis();
        AppConfig.getInstance().typeIncidents = response.b.getData().getTypeIncidents();
        AppConfig.getInstance().groupes = response.b.getData().getGroupes();
        // baseUrl receives the getValidationParReferent value. Code reading baseUrl gets that
        // value.
        AppConfig.getInstance().baseUrl = response.b.getData().getValidationParReferent();

        if (callback != null)
            callback.onReady();
    }

    /**
     * Failures are ignored. The stored lists keep their previous values and the listener is not
     * called.
     */
    @Override
    public void a(@NonNull p.d_2<NewIncidentData> call, @NonNull Throwable t) {

    }

    public NewIncidentCallback(ReadyListener readyCallback) {
        callback = readyCallback;
    }
}
