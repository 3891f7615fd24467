/*
 * Writes a downloaded response body to the given file through AppUtils.writeFile. It calls the
 * ReadyListener only when that write reports success. Transport failures are ignored and
 * exceptions during the write are only logged, so in both cases the listener is never called.
 */
package app.callbacks;

import android.util.Log;

import app.api.ReadyListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

public final class FileDownloadCallback implements Callback<ResponseBody> {
    private final File file;

    private final ReadyListener listener;

    /**
     * @param file
     *         file
     * @param listener
     *         listener
     */
    public FileDownloadCallback(final File file, final ReadyListener listener) {
        this.file = file;
        this.listener = listener;
    }

    /**
     * @param call
     *         call
     * @param response
     *         file
     */
    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                // The write runs inside onResponse itself, so the whole body is written on
                // whichever thread Retrofit delivers callbacks on.
                final boolean result = AppUtils.writeFile(response.body(), file.getAbsolutePath());
                Log.i("AppRequests", "Download File : " + result);

                if (listener != null && result) {
                    listener.onReady();
                }
            }
        } catch (final Exception e) {
            // After an exception nothing is passed to the listener, so a caller waiting on onReady
            // gets no signal.
            Log.d("onResponse", "There is an error while downloading file");
            e.printStackTrace();
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable t) {
    }
}
