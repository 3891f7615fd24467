/*
 * After a profile update reports ready, shows the account-modified toast. Only when the triggering
 * menu item is validate_settings does it return RESULT_OK to the caller and close the edit screen.
 */
package app.ui.callbacks;

import timber.log.Timber;
import android.content.Intent;
import android.view.MenuItem;

import app.callbacks.NotificationHelper;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.SettingsEditProfileActivity;

import java.util.Objects;

public final class SettingsProfileSaveCallback implements app.api.ReadyListener {
    public final fr.solmetra.connect.activities.SettingsEditProfileActivity activity;
    public final MenuItem menuItem;

    @Override
    public final void onReady() {
        // The local Activity variable hides the field's own type, so it is cast back to
        // SettingsEditProfileActivity before setResult and finish.
        android.app.Activity activity = this.activity;
        MenuItem menuItem = this.menuItem;
        Objects.requireNonNull(activity);
        Timber.d("Jordan - updateProfil()");
        NotificationHelper.showInformationToast(activity, activity.getString(R.string.settings_account_title_information_compte_modifier));
        if (menuItem.getItemId() == R.id.validate_settings) {
            SettingsEditProfileActivity settingsEditProfileActivity = (SettingsEditProfileActivity) activity;
            // -1 is Activity.RESULT_OK; the empty Intent carries no data, only the success signal.
            settingsEditProfileActivity.setResult(-1, new Intent());
            settingsEditProfileActivity.finish();
        }
    }

    public SettingsProfileSaveCallback(fr.solmetra.connect.activities.SettingsEditProfileActivity settingsEditProfileActivity, MenuItem menuItem) {
        this.activity = settingsEditProfileActivity;
        this.menuItem = menuItem;
    }
}
