/*
 * Handles a voice message download. When a body arrives, an AsyncTask writes it to file on a
 * background thread through AppUtils.writeResponseToFile, which logs via VocalSavedCallback once
 * the copy finishes. onPostExecute then calls the caller's listener on the main thread, even when
 * writing failed, because writeResponseToFile only logs I/O errors. A null body or a network
 * failure calls no listener.
 */
package app.callbacks;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.io.File;

import app.api.ReadyListener;

public final class VocalDownloadCallback implements Callback<ResponseBody> {

    public final File file;
    public final ReadyListener callback;

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // This catch covers only creating and starting the task; exceptions inside doInBackground
        // occur later on another thread and are not caught here.
        try {
            if (response.body() != null) {
                Timber.i("Vocal downloaded");

                // The write runs off the main thread because Retrofit on Android delivers
                // onResponse on the main thread, where file I/O would block the UI.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void[] voids) {
                        ResponseBody body = response.body();
                        AppUtils.writeResponseToFile(body, file.getAbsolutePath(),
                                (ReadyListener) (new VocalSavedCallback(VocalDownloadCallback.this.file)));
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void voids) {
                        if (callback != null) {
                            callback.onReady();
                        } else {
                            Timber.d("Jules - downloadVocal - callback = null");
                        }
                    }
                }.execute(new Void[0]);
            }
        } catch (Exception e) {
            Timber.d("Jules - There is an error while downloading vocal : " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) { }

    public VocalDownloadCallback(File file, ReadyListener callback) {
        this.file = file;
        this.callback = callback;
    }
}
