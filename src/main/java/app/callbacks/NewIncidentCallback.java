/*
 * Fills AppConfig with the reference data for creating an incident: instructions, favourites,
 * pre-filled values, incident types, groups and the referent validation setting, all read from the
 * body's data object. The listener runs only after all six fields are stored. A null body or a
 * network failure returns silently, leaving earlier values and never calling the listener.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import androidx.annotation.NonNull;

import app.api.ReadyListener;
import fr.solmetra.connect.models.NewIncident.NewIncidentData;

public final class NewIncidentCallback implements Callback<NewIncidentData> {

    public final ReadyListener callback;

    @Override
    public void onResponse(@NonNull Call<NewIncidentData> call, @NonNull Response<NewIncidentData> response) {
        // Retrofit yields a null body for non-2xx replies, so those replies also end here.
        if (response.body() == null) return;

        Timber.d("------------ DATA ------------");
        AppConfig.getInstance().consignes = response.body().getData().getConsignes();
        AppConfig.getInstance().favoris = response.body().getData().getFavoris();
        AppConfig.getInstance().preRemplis = response.body().getData().getPreRemplis();
        AppConfig.getInstance().typeIncidents = response.body().getData().getTypeIncidents();
        AppConfig.getInstance().groupes = response.body().getData().getGroupes();
        AppConfig.getInstance().validationParReferent = response.body().getData().getValidationParReferent();

        if (callback != null)
            callback.onReady();
    }

    @Override
    public void onFailure(@NonNull Call<NewIncidentData> call, @NonNull Throwable t) {

    }

    public NewIncidentCallback(ReadyListener readyCallback) {
        callback = readyCallback;
    }
}
