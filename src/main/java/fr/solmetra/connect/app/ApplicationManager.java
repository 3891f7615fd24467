/*
 * Application entry point: on process start it logs the package name through Timber and constructs
 * a NotificationHelper with this application.
 */
package fr.solmetra.connect.app;

import android.app.Application;

import app.callbacks.NotificationHelper;

import timber.log.Timber;

public class ApplicationManager extends Application {

    public static String appTag;

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationContext();

        //Logs for debugging
        Timber.i("App has launched : %s", this.getPackageName());

        new NotificationHelper(this);
    }
}
