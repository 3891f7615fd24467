/*
 * When its request reports ready, shows the account-modified information toast on the settings
 * screen; the activity is cast to Activity for NotificationHelper, and nothing else changes.
 */
package app.ui.callbacks;

import fr.solmetra.connect.R;

public final class SettingsTitleCallback implements app.api.ReadyListener {
    public final fr.solmetra.connect.activities.SettingsActivity settingsActivity;

    @Override
    public final void onReady() {
        app.callbacks.NotificationHelper.showInformationToast((android.app.Activity) this.settingsActivity, this.settingsActivity.getString(R.string.settings_account_title_information_compte_modifier));
    }

    public SettingsTitleCallback(fr.solmetra.connect.activities.SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}
