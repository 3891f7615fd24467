package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;
import fr.solmetra.connect.models.IncidentGroup.ListeIncidentData;

public final class IncidentListCallback implements p.f_2<ListeIncidentData> {

    public final ReadyListener callback;
    public final Context context;

    public IncidentListCallback(ReadyListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void b(p.d_2<ListeIncidentData> call, p.a0<ListeIncidentData> response) {
        // Without a body the previous incident list stays in AppConfig.
        if (response.b != null) {
            AppConfig.getInstance().listeIncidents = response.b.getData().getListeIncidents();
        }

        // The listener runs even when the body was null, so it may read the older list.
        if (callback != null)
            callback.onReady();
    }

    @Override
    public void a(p.d_2<ListeIncidentData> call, Throwable t) {
        // On failure the error toast is shown and the listener is never called.
        AppUtils.showDefaultError(context);
    }
}
