/*
 * Stores the incident list from the response's data wrapper in AppConfig.listeIncidents, then
 * notifies the listener. A null body still notifies and keeps the previous list, and a failure
 * shows the default error toast.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

import app.api.ReadyListener;
import fr.solmetra.connect.models.IncidentGroup.ListeIncidentData;

public final class IncidentListCallback implements Callback<ListeIncidentData> {

    public final ReadyListener callback;
    public final Context context;

    public IncidentListCallback(ReadyListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ListeIncidentData> call, Response<ListeIncidentData> response) {
        if (response.body() != null) {
            // The body's data object must be present, since it is dereferenced without a check.
            AppConfig.getInstance().listeIncidents = response.body().getData().getListeIncidents();
        }

        if (callback != null)
            callback.onReady();
    }

    @Override
    public void onFailure(Call<ListeIncidentData> call, Throwable t) {
        AppUtils.showDefaultError(context);
    }
}
