package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Account.Account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of an account fetch
 */
public final class AccountCallback implements Callback<Account> {
    /**
     * The listener is called even when the body is empty or the status is an error. Account data
     * in AppConfig is replaced only when a body arrives; otherwise the previous value stays.
     */
    private final ReadyListener listener;
    private final Context context;

    /**
     * Create the class to receive the account callback.
     * @param listener Method to execute when the reload is completed.
     * @param context Context of the accoun holder
     */
    public AccountCallback(ReadyListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Account> call, Response<Account> response) {

        // Check if response is not empty
        if (response.body() != null) {

            // Get account data
            AppConfig.getInstance().accountData = response.body().getData();
        }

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
    public void onFailure(Call<Account> call, Throwable t) {
        // A network failure shows the default error and does not call the listener.
        AppUtils.showDefaultError(context);
    }
}
