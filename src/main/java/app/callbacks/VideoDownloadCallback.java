/*
 * Saves a downloaded video body to a file on a background AsyncTask and then calls the
 * ReadyListener. doInBackground hands the body, the file path and VideoSavedCallback.INSTANCE to
 * AppUtils.writeResponseToFile. onPostExecute then calls onReady on the UI thread without
 * receiving any result from the write.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import app.api.ReadyListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tools.logging.Logger;

import java.io.File;

public final class VideoDownloadCallback implements Callback<ResponseBody> {
    private final File file;

    private final ReadyListener listener;

    /**
     * @param file
     *         video file
     * @param listener
     *         listener
     */
    public VideoDownloadCallback(final File file, final ReadyListener listener) {
        this.file = file;
        this.listener = listener;
    }

    /**
     * @param call
     *         call
     * @param response
     *         video
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {

        // The try block only covers creating and starting the task. Exceptions thrown inside
        // doInBackground are not caught here.
        try {
            if (response.body() != null) {
                // Logged when the response arrives, before anything is written to the file.
                Logger.info("Video downloaded");
                // This AsyncTask moves the write off the calling thread. execute() runs it on
                // AsyncTask's default serial executor, so it queues behind other tasks started the
                // same way.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        AppUtils.writeResponseToFile(response.body(), file.getAbsolutePath(), VideoSavedCallback.INSTANCE);

                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        // onReady fires after doInBackground returns, whether or not the write
                        // succeeded.
                        if (listener != null) {
                            listener.onReady();
                        }
                    }
                }.execute();
            }
        } catch (Exception e) {
            Logger.error("There is an error while downloading image");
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
