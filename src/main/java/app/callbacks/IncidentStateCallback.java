package app.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.models.IncidentSingle.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the event list of the incident held in AppConfig with the events received, then calls
 * the listener. An empty body or a network failure leaves the incident unchanged and the listener
 * uncalled.
 */
public final class IncidentStateCallback implements Callback<Event> {
    private final ReadyListener listener;

    /**
     * Default class constructor. Initialize the listener.
     * @param listener Listener to call once the events are saved
     */
    public IncidentStateCallback(ReadyListener listener) {
        this.listener = listener;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Event> call, Response<Event> response) {

        // Check if response is not empty
        if (response.body() == null)
            return;

        // Save the events of the incident
        AppConfig.getInstance().incident.setEvenements(response.body().getEvenements());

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
    public void onFailure(Call<Event> call, Throwable t) {}
}
