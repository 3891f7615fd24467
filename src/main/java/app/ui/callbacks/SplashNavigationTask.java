/*
 * Leaves the splash screen: opens the tutorial on first launch and the login screen otherwise,
 * then records that the tutorial has been seen.
 */
package app.ui.callbacks;

import android.content.Intent;

import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.activities.LoginSplashScreenActivity;
import fr.solmetra.connect.activities.LoginTutorialActivity;

import java.util.Objects;

public final class SplashNavigationTask implements Runnable {
    public final LoginSplashScreenActivity activity;

    public SplashNavigationTask(LoginSplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginSplashScreenActivity splashActivity = activity;
        Objects.requireNonNull(splashActivity);
        // Only the presence of the key is tested, not its value.
        Intent intent = new Intent(splashActivity, splashActivity.preferences.contains("HASDONETUTORIAL") ? LoginActivity.class : LoginTutorialActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
        // The flag is written after the choice has been made, so the first run still sees the key
        // missing; apply saves it asynchronously.
        splashActivity.preferences.edit().putBoolean("HASDONETUTORIAL", true).apply();
    }
}
