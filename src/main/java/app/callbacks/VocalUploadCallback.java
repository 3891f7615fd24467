/*
 * Calls a ReadyListener after an upload request is answered with a Success body, logging the
 * listener first. Responses without a body and transport failures are ignored.
 */
package app.callbacks;

import app.api.ReadyListener;
import app.text.helpers.StringHelper;

import fr.solmetra.connect.models.Success;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tools.logging.Logger;

public final class VocalUploadCallback implements Callback<Success> {

    private final ReadyListener listener;

    /**
     * @param listener
     *         listener
     */
    public VocalUploadCallback(final ReadyListener listener) {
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
        // Only the presence of a body is checked. Retrofit gives null for a non-2xx reply, so in
        // that case the listener is not called.
        if (response.body() == null) {
            return;
        }

        if (listener != null) {
            // Logs the listener's toString() at debug level to show which listener is about to be
            // notified.
            Logger.debug(StringHelper.newBuilder("Dev - callback uploadVocal - ").append(listener.toString()).toString());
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
