package app.callbacks;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.io.File;

import app.api.ReadyListener;

public final class VocalDownloadCallback implements p.f_2<m.i0> {

    public final File file;
    public final ReadyListener callback;

    @Override
    @SuppressLint("StaticFieldLeak")
    public void b(p.d_2<m.i0> call, p.a0<m.i0> response) {

        try {
            // Without a body nothing is written and the listener is never called.
            if (response.b != null) {
                r.a.a.c("Vocal downloaded");

                // The file is written off the main thread, and onPostExecute then runs on the main
                // thread.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void[] voids) {
                        m.i0 body = response.b;
                        // writeResponseToFile swallows IOException, so onPostExecute still
                        // notifies the listener after a failed write.
                        AppUtils.writeResponseToFile(body, file.getAbsolutePath(),
                                (ReadyListener) (new VocalSavedCallback(VocalDownloadCallback.this.file)));
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void voids) {
                        if (callback != null) {
                            callback.onReady();
                        } else {
                            r.a.a.b("Jules - downloadVocal - callback = null");
                        }
                    }
                }.execute(new Void[0]);
            }
        } catch (Exception e) {
            r.a.a.b("Jules - There is an error while downloading vocal : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, and the listener is not called.
     */
    @Override
    public void a(p.d_2<m.i0> call, Throwable t) { }

    public VocalDownloadCallback(File file, ReadyListener callback) {
        this.file = file;
        this.callback = callback;
    }
}
