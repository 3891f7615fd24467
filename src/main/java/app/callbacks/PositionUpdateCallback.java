package app.callbacks;

import android.util.Log;

import app.api.ReadyListener;
import app.text.helpers.StringHelper;

import fr.solmetra.connect.locations.geolocalisation.GPSTracker;
import fr.solmetra.connect.models.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the listener on any HTTP response, error statuses included, then logs the tracker's
 * coordinates. The coordinates are read at callback time, so they may differ from those sent if
 * the tracker has moved since.
 */
public final class PositionUpdateCallback implements Callback<Success> {
    private final ReadyListener listener;
    private final GPSTracker locationTracker;

    /**
     * Default class constructor. Initialize the listener.
     * @param listener Listener to call once the position is updated
     * @param locationTracker Tracker giving the sent position
     */
    public PositionUpdateCallback(ReadyListener listener, GPSTracker locationTracker) {
        this.listener = listener;
        this.locationTracker = locationTracker;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {

        // Tell that the data is saved
        if (listener != null)
            listener.onReady();

        // Logs, for example, "onResponse: Position updated (lat = 48.85 / lon = 2.35)".
        Log.i("AppRequests", StringHelper.newBuilder(
                "onResponse: Position updated (lat = ")
                .append(locationTracker.getLatitude()).append(" / lon = ").append(locationTracker.getLongitude())
                .append(")").toString()
        );
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<Success> call, Throwable t) { }
}
