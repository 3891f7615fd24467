package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;
import app.geofence.GeofenceManager;

import fr.solmetra.connect.models.Configuration.Geofences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of geofences loaded.
 */
public final class GeofencesCallback implements Callback<List<Geofences>> {
    private final ReadyListener listener;
    private final Context context;

    /**
     * Create the class to receive the callback.
     * @param listener Listener
     * @param context Context
     */
    public GeofencesCallback(ReadyListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<List<Geofences>> call, Throwable t) {
        // A network failure shows the default error, and the previous geofences stay in place.
        AppUtils.showDefaultError(context);
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<List<Geofences>> call, Response<List<Geofences>> response) {
        // Tell that this completed succesfully
        if (response.body() != null) {
            // Call listener
            if (listener != null) listener.onReady();

            // Load geofence
            AppConfig.getInstance().geofences = response.body();
            // The listener has already run at this point, so it must not rely on the new list. An
            // empty body leaves both the stored list and the registered geofences unchanged.
            new GeofenceManager(context).loadGeofences();
        }
    }
}
