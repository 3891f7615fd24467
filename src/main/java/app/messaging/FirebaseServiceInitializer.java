/*
 * A shared ReadyListener whose onReady does nothing but read
 * MyFirebaseMessagingService.DEFAULT_CODE into a local that is never used.
 */
package app.messaging;

import fr.solmetra.connect.services.MyFirebaseMessagingService;

import app.api.ReadyListener;

public final class FirebaseServiceInitializer implements ReadyListener {
    public static final FirebaseServiceInitializer instance = new FirebaseServiceInitializer();

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public final void onReady() {
        int unused = MyFirebaseMessagingService.DEFAULT_CODE;
    }
}
