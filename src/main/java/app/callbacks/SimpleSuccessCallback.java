package app.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of a simple success request.
 */
public final class SimpleSuccessCallback implements Callback<Success> {

    /**
     * The body is never checked, so the listener is called for any HTTP response, error statuses
     * included. A network failure is ignored without notifying anyone.
     */
    private final ReadyListener listener;

    /**
     * Create the class to receive the callback.
     * @param listener Listener
     */
    public SimpleSuccessCallback(ReadyListener listener) {
        this.listener = listener;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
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
