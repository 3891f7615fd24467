/*
 * Calls a ReadyListener for every response Retrofit delivers, without checking the body, so error
 * statuses also trigger it. Transport failures are ignored.
 */
package app.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Success;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessListenerCallback implements Callback<Success> {
    private final ReadyListener listener;

    /**
     * @param listener
     *         listener
     */
    public SuccessListenerCallback(final ReadyListener listener) {
        this.listener = listener;
    }

    /**
     * @param call
     *         call
     * @param response
     *         response
     */
    @Override
    public void onResponse(final Call<Success> call, final Response<Success> response) {
        // A 4xx or 5xx response also reaches here and still fires onReady. Only onFailure cases,
        // such as having no network, skip the listener.
        if (listener != null) {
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
    }
}
