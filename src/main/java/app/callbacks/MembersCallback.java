package app.callbacks;

import android.content.Context;

import app.api.MembersListener;

import fr.solmetra.connect.models.MembersData.Members;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of the members load request.
 */
public final class MembersCallback implements Callback<Members> {

    /**
     * Members are handed straight to this listener and are not stored in AppConfig.
     */
    private final MembersListener listener;
    private final Context context;

    /**
     * Create the class to receive the callback.
     * @param listener Listener
     * @param context Context
     */
    public MembersCallback(MembersListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<Members> call, Throwable t) {
        // A network failure shows the default error, and onMembersLoaded is not called.
        AppUtils.showDefaultError(context);
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Members> call, Response<Members> response) {
        // Retrofit gives a null body for non-2xx responses, so the listener only ever receives a
        // non-null Members object.
        if (null != this.listener && null != response.body())
            this.listener.onMembersLoaded(response.body());
    }
}
