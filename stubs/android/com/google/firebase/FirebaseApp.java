/*
 * STAND-IN for com.google.firebase.FirebaseApp (Firebase needs Google's servers and its Gradle
 * plugin's generated config). Written for this app from its callers (LoginActivity); not Firebase's
 * code. Holds the one default app of the process, bound to the application context.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Creates the default app on first call and returns it; later calls with the same application
     * return the same one. A new application object (a new process, or a new Robolectric test) gets
     * a new default app.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException(
                    "FirebaseApp.initializeApp(Context) must be called before FirebaseApp.getInstance()");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
