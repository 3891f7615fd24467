/*
 * After logout, opens the login screen and closes the settings screen together with every activity
 * below it that shares its task affinity.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.api.ReadyListener;

import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.activities.SettingsActivity;

import java.util.Objects;

public final class SettingsLogoutAction implements ReadyListener {
    public final SettingsActivity activity;

    public SettingsLogoutAction(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        Activity settingsActivity = activity;
        Objects.requireNonNull(settingsActivity);
        settingsActivity.startActivity(new Intent(settingsActivity, LoginActivity.class));
        // finishAffinity rather than finish, so pressing Back on the login screen cannot return to
        // the signed-in screens.
        settingsActivity.finishAffinity();
    }
}
