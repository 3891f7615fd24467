package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of the reload of an item.
 */
public final class ReloadCallback implements Callback<Success> {;
    /**
     * Called only for a 2xx response with a body, since Retrofit gives a null body for error
     * statuses.
     */
    private final ReadyListener listener;
    private final Context context;

    /**
     * Create the class to receive the reload callback.
     * @param listener Method to execute when the reload is completed.
     */
    public ReloadCallback(ReadyListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {

        // Tell that this completed succesfully
        if (listener != null && response.body()  != null)
            listener.onReady();
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        // A network failure shows the default error through the stored context, and the listener
        // is not called.
        AppUtils.showDefaultError(context);
    }
}
