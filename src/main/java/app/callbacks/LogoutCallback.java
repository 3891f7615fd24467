package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of a logout.
 */
public final class LogoutCallback implements Callback<Success> {

    /**
     * Any HTTP response, even an error status, clears the stored token and then calls the
     * listener.
     */
    private final ReadyListener listener;
    private final Context context;

    /**
     * Create the class to receive the callback.
     * @param listener Listener
     * @param context Context
     */
    public LogoutCallback(ReadyListener listener, Context context) {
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
        // A network failure keeps the stored token, shows the default error and does not call the
        // listener.
        AppUtils.showDefaultError(context);
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        // Reset token
        AppConfig.getInstance().token = "";

        // Tell that this completed succesfully
        if (listener != null)
            listener.onReady();
    }
}
