/*
 * Drives the login screens in Robolectric: the splash screen sends a first run to the tutorial and
 * a later run to the login screen, and a login the server accepts fills the shared AppConfig,
 * saves only the username and reports the device position to the test server. Most tests build an
 * activity, act on its views, then read the next started Intent from its shadow, polling with
 * waitFor where the answer arrives asynchronously. The failure tests cover refused credentials, no
 * network and a missing location permission. The last test makes the server expire its tokens to
 * check that a queued call gets a new token and is sent again.
 */
package fr.solmetra.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.ApiRequestHelper;
import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.SuccessListenerCallback;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.activities.LoginHelpActivity;
import fr.solmetra.connect.activities.LoginSplashScreenActivity;
import fr.solmetra.connect.activities.LoginTutorialActivity;

/** The start (splash, tutorial), the login, password help and token refresh. */
public class LoginTest extends AppTestBase {

    /**
     * The Robolectric application, reached for shared preferences, granted permissions and the
     * location and connectivity services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsTheTutorialThenTheLoginScreen() {
        LoginSplashScreenActivity splash = Robolectric.buildActivity(LoginSplashScreenActivity.class).setup().get();
        // Advances the main looper clock by three seconds so that any work the splash screen
        // posted with a delay has run before the started Intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginTutorialActivity.class.getName(), next.getComponent().getClassName());
        // After routing, the splash screen must close itself.
        assertTrue(splash.isFinishing());

        // The tutorial is built from the splash screen's Intent, as the system would start it.
        LoginTutorialActivity tutorial = Robolectric.buildActivity(LoginTutorialActivity.class, next).setup().get();
        tutorial.findViewById(R.id.tutorial_button_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesToTheLoginScreenWithTheSavedUsername() {
        // HASDONETUTORIAL set to true in the "VAR" preferences sends the splash screen straight to
        // login; commit() writes synchronously, so the value is there when the splash is created.
        app.getSharedPreferences("VAR", Context.MODE_PRIVATE).edit().putBoolean("HASDONETUTORIAL", true)
                .putString("DEFAULT_USERNAME", "paul.durand").commit();
        LoginSplashScreenActivity splash = Robolectric.buildActivity(LoginSplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The saved username fills the field, and the help link stays hidden until a login has
        // failed (see the wrong-password test).
        assertEquals("paul.durand", login.username.getText().toString());
        assertEquals("v1.1.18", login.version_number.getText().toString());
        assertEquals(View.INVISIBLE, login.need_help.getVisibility());
    }

    @Test
    public void loginStoresTheConfigurationReportsThePositionAndOpensHome() {
        // Fine location is granted first; without it the login click asks for the permission
        // instead of sending (see the permission test).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fresh network fix at 48.85,2.35 is fed to the shadow LocationManager so the login flow
        // has a position to read and send.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        LoginActivity login = logIn("claire.martin", "secret7");
        // The home screen is started only after the server answers; peek leaves the Intent in
        // place for the get below.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(HomeFragmentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConfig.getInstance().loaded);
        assertEquals("7", AppConfig.getInstance().user.getId());
        assertEquals("0102030405", AppConfig.getInstance().company.getNumeroDurgence());
        assertEquals("claire.martin", app.getSharedPreferences("VAR", Context.MODE_PRIVATE).getString("DEFAULT_USERNAME", ""));
        assertFalse(app.getSharedPreferences("VAR", Context.MODE_PRIVATE).contains("DEFAULT_PASSWORD")); // no password kept
        // The position reaches the server as "latitude,longitude" text, here "48.85,2.35".
        waitFor(() -> "48.85,2.35".equals(server.positionOf("claire.martin")));
        // the position is read once: no location listener is left behind
        assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
        // Runs any work still queued on the main thread before the registered geofences are read.
        ShadowLooper.idleMainLooper();
        // Becomes true if any registered geofence has request id "12"; |= keeps it true once set.
        boolean registered = false;
        for (Geofence geofence : GeofencingClient.getRegisteredGeofences()) {
            registered |= geofence.getRequestId().equals("12");
        }
        assertTrue(registered);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndHelpSendsTheResetForThatLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A password the test server refuses.
        LoginActivity login = logIn("paul.durand", "wrong");
        // The help link becoming visible marks that the refused answer has been handled.
        waitFor(() -> login.need_help.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.login_error_incorrect_credentials), login.error.getText().toString());
        // A refused login leaves the configuration unloaded.
        assertFalse(AppConfig.getInstance().loaded);

        login.need_help.performClick();
        Intent help = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginHelpActivity.class.getName(), help.getComponent().getClassName());
        LoginHelpActivity helpScreen = Robolectric.buildActivity(LoginHelpActivity.class, help).setup().get();
        // Opening the help screen sends a password reset for the login typed on the previous
        // screen, which the test server records.
        waitFor(() -> server.resetRequests().contains("paul.durand"));

        helpScreen.findViewById(R.id.login_help_support_mail).performClick();
        // The support mail link opens a chooser rather than one mail app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(helpScreen).getNextStartedActivity().getAction());
        // Runs work the help screen posted within one second before the close button is tried.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        helpScreen.findViewById(R.id.login_help_close).performClick();
        assertTrue(helpScreen.isFinishing());
    }

    @Test
    public void withoutNetworkTheLoginIsNotSent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A null active network reads as no connection, so the login stops with an error before
        // any request is made.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = logIn("paul.durand", "secret12");
        assertEquals(app.getString(R.string.login_error_no_internet_connection), login.error.getText().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutLocationPermissionItIsAskedAndTheLoginGoesOnOnceGranted() {
        // With the permission not granted, the click asks for fine location.
        LoginActivity login = logIn("paul.durand", "secret12");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(ApiRequestHelper.PERMISSION_REQUEST_CODE, shadowOf(login).getLastRequestedPermission().requestCode);

        // Consumes any Intent started so far, so the wait below only sees the one started after
        // the grant.
        shadowOf(login).getNextStartedActivity();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Calls the permission callback directly, as the system would once the user accepts.
        login.onRequestPermissionsResult(1080, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeFragmentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallSentAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = logIn("paul.durand", "secret12");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Token from the successful login, kept to compare with the one after the refresh.
        String oldToken = AppConfig.getInstance().token;

        // The server now refuses the current token, so the next call is first rejected.
        server.expireTokens();
        JsonObject position = new JsonObject();
        position.addProperty("Position", "45.75,4.85");
        AtomicInteger answers = new AtomicInteger();
        // The listener counts successful answers; reaching 1 shows the caller's listener ran after
        // the resend.
        ApiRequestHelper.enqueue(AppRequests.service.updatePosition(position), new SuccessListenerCallback(answers::incrementAndGet));

        // The new position stored on the server shows the call was sent again after the refusal.
        waitFor(() -> "45.75,4.85".equals(server.positionOf("paul.durand")));
        waitFor(() -> answers.get() == 1);
        // A different token has been obtained and stored in AppConfig.
        assertNotEquals(oldToken, AppConfig.getInstance().token);
    }

    /**
     * Builds a fresh LoginActivity, fills both fields and taps the button; callers wait for the
     * outcome themselves.
     */
    private LoginActivity logIn(String user, String password) {
        // AppState.login is static and outlives a test, so it is emptied before each login screen
        // is built.
        AppState.login = "";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.username.setText(user);
        login.password.setText(password);
        login.login_button.performClick();
        return login;
    }
}
