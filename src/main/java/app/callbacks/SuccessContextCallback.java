/*
 * Calls a ReadyListener when a Success response has a body. It shows the default error through the
 * stored context when the call fails at transport level.
 */
package app.callbacks;

import android.content.Context;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessContextCallback implements Callback<Success> {
    private final ReadyListener listener;

    private final Context context;

    /**
     * @param listener
     *         listener
     * @param context
     *         context
     */
    public SuccessContextCallback(final ReadyListener listener, final Context context) {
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
    public void onResponse(final Call<Success> call, final Response<Success> response) {
        // The body check sits inside the listener check. With no listener nothing happens, and a
        // response without a body is dropped with no error message, unlike in onFailure.
        if (listener != null) {
            if (response.body() == null) {
                return;
            }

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
    public void onFailure(final Call<Success> call, final Throwable t) {
        AppUtils.showDefaultError(this.context);
    }
}
