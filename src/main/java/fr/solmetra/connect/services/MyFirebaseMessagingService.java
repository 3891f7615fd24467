/*
 * Receives Firebase Cloud Messaging pushes and turns them into app actions: "activiteMessagerie"
 * and "nouveauMessage" become local broadcasts, "majZonesIncidents" starts a geofence-list refresh
 * request, and other payloads are only logged. A refreshed registration token is sent to the
 * server through the configuration request along with device details. onCreate must run before
 * onMessageReceived, since the broadcasts go through the manager it creates.
 */
package fr.solmetra.connect.services;

import timber.log.Timber;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import app.api.ApiRequestHelper;

import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.ConfigurationCallback;
import app.callbacks.GeofencesCallback;
import app.messaging.FirebaseServiceInitializer;
import app.text.helpers.StringHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final int DEFAULT_CODE = 0;

    public MyFirebaseMessagingService() {
    }

    public LocalBroadcastManager broadcastManager;
    /**
     * Gets the process-wide LocalBroadcastManager; broadcasts sent through it reach only receivers
     * registered inside this app.
     */
    @Override
    public void onCreate() {
        // Chargement du Broadcast
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Affichage sur le Logcat que le message a bien été reçu depuis le serveur
        Timber.d(StringHelper.newBuilder("Jonas - onMessageReceived() MyFirebaseMsgService - From: ").append(remoteMessage.getFrom())
                .toString());

        // Data and notification payloads are independent and may both be present, so each is
        // checked and logged separately.
        if (remoteMessage.getData().size() > 0)
        {
            Timber.d(StringHelper.newBuilder("Jonas - onMessageReceived() - Message data payload : ").append(remoteMessage.getData())
                    .toString());
        }

        // Action à réaliser si le message contient une notification.
        if (remoteMessage.getNotification() != null)
        {
            Timber.d(StringHelper.newBuilder("Jonas - onMessageReceived() - Message Notification Body : ").append(remoteMessage.getNotification().getBody())
                    .toString());

        }

        // The check asks whether any value in the data map equals the name, not the Action value
        // itself; the first matching branch wins, so a payload holding both "activiteMessagerie"
        // and "nouveauMessage" values only sends userWriting.
        if (remoteMessage.getData().containsKey("Action") &&
                remoteMessage.getData().containsValue("activiteMessagerie"))
        {
            Intent intent = new Intent("userWriting");
            // The extra is null when the payload lacks IdGroupeDeDiscussion, so receivers of
            // userWriting must handle a missing id.
            intent.putExtra("idConversation", remoteMessage.getData().get("IdGroupeDeDiscussion"));
            broadcastManager.sendBroadcast(intent);
        }
        else if (remoteMessage.getData().containsKey("Action") &&
                remoteMessage.getData().containsValue("majZonesIncidents"))
        {
            //Init des infos utilisateur & de la société
            JsonObject param = AppUtils.buildSocieteParams();

            // The request runs through the shared API helper; GeofencesCallback receives the
            // initializer instance and this service to handle the response.
            ApiRequestHelper.enqueue(AppRequests.service.updateGeofenceList(param), new GeofencesCallback(FirebaseServiceInitializer.instance,MyFirebaseMessagingService.this));
        }
        else if (remoteMessage.getData().containsKey("Action") &&
                remoteMessage.getData().containsValue("nouveauMessage"))
        {
            // No extras are attached: receivers of newMessage only learn that a message arrived.
            Intent intent = new Intent("newMessage");
            broadcastManager.sendBroadcast(intent);
        }

    }

    /**
     * Called with a refreshed registration token.
     */
    @Override
    public void onNewToken(String token) {
        Log.e("MyFirebaseMsgService", "Refreshed token");

        // The new token is forwarded at once, so the server is told of every refresh.
        sendRegistrationToServer(token);
    }

    /**
     * Sends the token in the device object of the configuration request, as the login does.
     */
    public final void sendRegistrationToServer(String token) {
        // Property names are the server's field names; Token_Android carries the FCM token beside
        // manufacturer, model and OS release.
        final JsonObject device = new JsonObject();
        device.addProperty("Constructeur", Build.MANUFACTURER);
        device.addProperty("Reference", Build.MODEL);
        device.addProperty("Version", Build.VERSION.RELEASE);
        device.addProperty("Token_Android", token);
        // Reuses the configuration endpoint; the callback only logs and ignores the returned
        // configuration.
        ApiRequestHelper.enqueue(AppRequests.service.getConfiguration(device),
                new ConfigurationCallback(this, configuration -> Log.e("MyFirebaseMsgService", "Token sent")));
    }
}
