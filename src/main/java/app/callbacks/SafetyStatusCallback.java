package app.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.models.SendIncident.SendNewIncidentData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only signals the listener; the response content is never read. An empty body, which Retrofit
 * gives for non-2xx statuses, or a network failure leaves the listener uncalled.
 */
public final class SafetyStatusCallback implements Callback<SendNewIncidentData> {
    private final ReadyListener listener;

    /**
     * Default class constructor. Initialize the listener.
     * @param listener Listener to call once the response is received
     */
    public SafetyStatusCallback(ReadyListener listener) {
        this.listener = listener;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<SendNewIncidentData> call, Response<SendNewIncidentData> response) {

        // Check if response is not empty
        if (response.body() == null)
            return;

        // Tell that the data is saved
        if (listener != null)
            listener.onReady();
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<SendNewIncidentData> call, Throwable t) {}
}
