/*
 * STAND-IN for com.google.firebase.messaging.FirebaseMessagingService (FCM needs Google's push
 * servers). Written for this app from its subclass (MyFirebaseMessagingService); not Firebase's
 * code. A push is delivered by the host calling onMessageReceived(RemoteMessage) on the created
 * service (e.g. Robolectric.buildService(MyFirebaseMessagingService.class).create().get()).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    /** Called for each push that reaches the app while it runs. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the device's push token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
