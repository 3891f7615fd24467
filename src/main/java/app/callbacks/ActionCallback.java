package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of an action.
 */
public final class ActionCallback implements Callback<Success> {

    /**
     * The listener is called for every HTTP response, including error statuses and empty bodies.
     * Only a network failure skips it, showing the default error instead.
     */
    private final ReadyListener listener;
    private final Context context;

    /**
     * Create the class to receive the callback.
     * @param listener Listener
     * @param context Context
     */
    public ActionCallback(ReadyListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        AppUtils.showDefaultError(context);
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
}
