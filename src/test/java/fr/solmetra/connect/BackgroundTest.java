/*
 * Tests the app's background entry points after a user has logged in through the login screen:
 * push messages, push-token refresh, geofence transitions and the boot receiver. Each push goes to
 * a freshly built messaging service as a Bundle-backed RemoteMessage. Results are read from the
 * Home screen's visible texts, the backend's stored state, Robolectric's log and notification
 * records, and the list of registered geofences. JUnit runs the base class's @Before startBackend
 * first, so the backend is up when logIn runs.
 */
package fr.solmetra.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppRequests;
import app.callbacks.NotificationHelper;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.services.GeofenceTransitionsIntentService;
import fr.solmetra.connect.services.MyFirebaseMessagingService;
import fr.solmetra.connect.services.StartMyServiceAtBootReceiver;

/** Push messages, geofence notifications and the boot receiver. */
public class BackgroundTest extends AppTestBase {

    /**
     * Used to read string resources and to reach the notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Goes through the real login screen, so AppConfig holds this user's token for every
        // request the tests trigger.
        logInOnScreen("claire.martin", "secret7");
    }

    @Test
    public void aNewMessagePushShowsTheBannerOnTheTrackTab() {
        // Home is built before the push, so the banner can appear in its view tree; visibleTexts
        // skips hidden or empty TextViews.
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        push("Action", "nouveauMessage");
        assertTrue(visibleTexts(home).contains(app.getString(R.string.messenger_notification_new_message)));
    }

    @Test
    public void aPushWithoutActionDoesNothing() {
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        // The bundle has no "Action" key, so the banner text must stay absent from the visible
        // texts.
        push("IdGroupeDeDiscussion", "5");
        assertFalse(visibleTexts(home).contains(app.getString(R.string.messenger_notification_new_message)));
    }

    @Test
    public void aZoneUpdatePushRegistersTheGeofenceOfANewIncident() throws IOException {
        // The incident is saved directly through the API before the push, so the server already
        // has a zone whose id the app has not yet registered.
        JsonObject incident = new JsonObject();
        incident.addProperty("adresse", "1 rue de la Paix, Paris");
        incident.addProperty("description", "Fuite de gaz");
        incident.addProperty("EnvoyerSMS", "false");
        incident.addProperty("groupesSelectionnes", "4");
        incident.addProperty("IdSociete", "3");
        incident.addProperty("coordonnees", "48.869,2.331");
        incident.addProperty("typeIncident", "CLE_INCENDIE");
        // The id the server assigns is the geofence request id that must appear once the zones are
        // refreshed.
        String id = AppRequests.service.saveMyIncident(incident).execute().body().getData().getIdIncident();

        push("Action", "majZonesIncidents");
        // waitFor keeps idling the main looper, where network answers arrive, until the id is
        // registered, and fails after 10 s.
        waitFor(() -> registeredIds().contains(id));
    }

    @Test
    public void aRefreshedPushTokenReplacesTheUsersTokenOnTheServer() {
        // One service instance receives both tokens, so the second upload must replace the first
        // on the server.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-one");
        // Each completed upload logs "Token sent" once, so a count of 1 and then 2 marks the end
        // of each upload before the server is read.
        waitFor(() -> tokensSent() == 1);
        assertEquals("token-one", serverToken());
        service.onNewToken("token-two");
        waitFor(() -> tokensSent() == 2);
        assertEquals("token-two", serverToken());
    }

    /**
     * Counts only log entries whose message is exactly "Token sent" under the service's tag.
     */
    private static long tokensSent() {
        return ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().filter(log -> "Token sent".equals(log.msg)).count();
    }

    @Test
    public void enteringAndLeavingAZonePostNotificationsWithTheIncidentText() {
        GeofenceTransitionsIntentService service = Robolectric.buildIntentService(GeofenceTransitionsIntentService.class).create().get();
        // onHandleIntent is called directly and posts its notification before returning, so the
        // assertions need no looper wait; both transitions use request id "12".
        service.onHandleIntent(GeofencingEvent.buildIntent(Geofence.GEOFENCE_TRANSITION_ENTER, null, "12"));
        service.onHandleIntent(GeofencingEvent.buildIntent(Geofence.GEOFENCE_TRANSITION_EXIT, null, "12"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Notifications are listed in posting order: the enter one first, then the exit one.
        assertEquals(2, notifications.size());
        assertEquals(NotificationHelper.geofenceEnterChannelId, notifications.get(0).getChannelId());
        // The content text starts with the incident type's label followed by an opening
        // parenthesis.
        assertTrue(shadowOf(notifications.get(0)).getContentText().toString().startsWith("Incendie ("));
        assertEquals(NotificationHelper.geofenceExitChannelId, notifications.get(1).getChannelId());
        // Both channels exist, so Android shows both notifications.
        assertTrue(manager.getNotificationChannel(NotificationHelper.geofenceExitChannelId) != null);
    }

    @Test
    public void aGeofenceErrorIsLoggedWithItsTextAndNotifiesNothing() {
        GeofenceTransitionsIntentService service = Robolectric.buildIntentService(GeofenceTransitionsIntentService.class).create().get();
        // GEOFENCE_NOT_AVAILABLE must map to its localised text, which must be logged verbatim
        // under the service's tag.
        service.onHandleIntent(GeofencingEvent.buildErrorIntent(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        String text = app.getString(R.string.geofencing_error_not_available);
        assertTrue(ShadowLog.getLogsForTag("GeofenceTransitionsIS").stream().anyMatch(log -> text.equals(log.msg)));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void theBootReceiverOnlyLogsTheAction() {
        // onReceive is called directly with BOOT_COMPLETED; the log line must end with the action,
        // and no service may be started.
        new StartMyServiceAtBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(ShadowLog.getLogsForTag("BootReceiver").stream().anyMatch(log -> log.msg.endsWith(Intent.ACTION_BOOT_COMPLETED)));
        assertNull(shadowOf(app).getNextStartedService());
    }

    private void push(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "server");
        bundle.putString(key, value);
        // A new service is built for every push, so nothing carries over between pushes except
        // static app state.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        // The condition is already true, so this only idles the main looper once to run work the
        // push has posted; it does not wait for network answers.
        waitFor(() -> true);
    }

    private String serverToken() {
        // Walks Utilisateurs, "7", Appareil in the backend state; a missing level throws a
        // NullPointerException instead of returning null.
        JsonObject device = server.state().getAsJsonObject("Utilisateurs").getAsJsonObject("7").getAsJsonObject("Appareil");
        return device.get("Token_Android").getAsString();
    }

    private static List<String> registeredIds() {
        List<String> ids = new ArrayList<>();
        // The list is rebuilt on each call, so waitFor sees geofences registered after it started.
        for (Geofence geofence : GeofencingClient.getRegisteredGeofences()) {
            ids.add(geofence.getRequestId());
        }
        return ids;
    }
}
