package app.callbacks;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.os.AsyncTask;

import app.api.ReadyListener;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of images downloads
 */
public final class ImageDownloadCallback implements Callback<ResponseBody> {
    /**
     * Target path for the downloaded body. It is written on a background thread, after onResponse
     * has returned.
     */
    private final File imageFile;
    private final ReadyListener listener;

    /**
     * Create the class to receive the image download callback.
     * @param imageFile File to write image on
     * @param listener Listener
     */
    public ImageDownloadCallback(File imageFile, ReadyListener listener) {
        this.imageFile = imageFile;
        this.listener = listener;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // This catch covers only scheduling the task. Exceptions thrown inside doInBackground are
        // not caught here.
        try {
            // With an empty body no file is written and the listener is never called.
            if (response.body() != null) {
                Timber.i("Image downloaded");

                // Save image
                new AsyncTask<Void, Void, Void>(){
                    private static final int DEFAULT_CODE = 0;

                    protected Void doInBackground(Void... voids) {
                        // Runs off the main thread, because writing the body to disk would block
                        // the UI.
                        AppUtils.writeResponseToFile(response.body(), imageFile.getAbsolutePath(), SavedImageCallback.INSTANCE);
                        return null;
                    }

                    // Runs on the main thread once the write returns. The write's outcome is not
                    // checked, so the listener is called either way.
                    protected void onPostExecute(Void v) {
                        // Tell that this completed succesfully
                        if (listener != null)
                            listener.onReady();
                    }

                }.execute();

            }
        } catch (Exception e) {
            Timber.e("There is an error while downloading image");
            e.printStackTrace();
        }
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {}
}
