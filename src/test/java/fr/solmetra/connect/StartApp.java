/*
 * Launches the app from its splash screen and walks it forward one screen at a time, printing each
 * screen's class and visible texts through show. Robolectric only records the activity a screen
 * starts, so next builds and sets up that recorded activity itself. The tutorial step runs only
 * when the tutorial start button is in the layout. The login runs only when the "login" system
 * property is set.
 */
package fr.solmetra.connect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import fr.solmetra.connect.activities.LoginSplashScreenActivity;

/**
 * The README's start command: launches the app under Robolectric against a running backend
 * stand-in (-Dconnect.api.url) and prints each screen it reaches. With -Dlogin and -Dpassword it
 * also logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = show(Robolectric.buildActivity(LoginSplashScreenActivity.class).setup().get());
        // The splash gets three seconds of main-looper time to start its next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        screen = show(next(screen));
        if (screen.findViewById(R.id.tutorial_button_start) != null) {
            screen.findViewById(R.id.tutorial_button_start).performClick();
            screen = show(next(screen));
        }
        String login = System.getProperty("login");
        if (login != null) {
            // Location permission is granted before the login tap. The password property defaults
            // to an empty string.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ((EditText) screen.findViewById(R.id.login_username)).setText(login);
            ((EditText) screen.findViewById(R.id.login_password)).setText(System.getProperty("password", ""));
            ((Button) screen.findViewById(R.id.login_button)).performClick();
            Activity loginScreen = screen;
            // The login answer comes over the network, so the looper is idled for up to 10 seconds
            // until the login screen starts another activity. If none is recorded by then, the
            // login screen itself is printed again.
            long end = System.currentTimeMillis() + 10_000;
            while (shadowOf(loginScreen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.yield();
            }
            show(shadowOf(loginScreen).peekNextStartedActivity() == null ? loginScreen : next(loginScreen));
        }
    }

    private static Activity next(Activity from) {
        // getNextStartedActivity removes the recorded intent, so each started screen is built only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class named by the intent's component is loaded by name and cast unchecked; a
            // missing class becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity show(Activity screen) {
        // Idling first runs posted work before the texts are read.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + AppTestBase.visibleTexts(screen));
        return screen;
    }
}
