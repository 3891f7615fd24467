/*
 * Signals a ReadyListener once a members request comes back with a body, without reading the
 * members themselves. Transport failures show the default error through the stored context.
 */
package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

import fr.solmetra.connect.models.MembersData.Members;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MembersContextCallback implements Callback<Members> {
    private final ReadyListener listener;

    /**
     * Read only by onFailure, to show the default error.
     */
    private final Context context;

    /**
     * @param listener
     *         listener
     * @param context
     *         context
     */
    public MembersContextCallback(final ReadyListener listener, final Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * @param call
     *         call
     * @param response
     *         response
     */
    @Override
    public void onResponse(final Call<Members> call, final Response<Members> response) {
        // A non-2xx answer has a null body, so the listener is not called and no error is shown
        // either.
        if (listener != null && response.body() != null) {
            listener.onReady();
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<Members> call, final Throwable t) {
        AppUtils.showDefaultError(this.context);
    }
}
