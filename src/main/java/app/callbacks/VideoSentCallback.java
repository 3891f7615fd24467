package app.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the listener only for a 2xx response with a body; the fields of Success are not inspected.
 * Network failures are dropped silently.
 */
public final class VideoSentCallback implements Callback<Success> {
    private final ReadyListener listener;

    /**
     * Default class constructor. Initialize the listener.
     * @param listener Listener to call once the request succeeded
     */
    public VideoSentCallback(ReadyListener listener) {
        this.listener = listener;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {

        // Check if false success
        if (response.body() == null)
            return;

        // Tell that this completed succesfully
        if (listener != null)
            listener.onReady();
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<Success> call, Throwable t) {}
}
