/*
 * Ready callback that copies the group name typed on the infos screen into the shared messagerie
 * model.
 */
package app.ui.callbacks;

import app.api.ReadyListener;
import app.callbacks.AppConfig;

import fr.solmetra.connect.activities.MessengerInfosActivity;

import java.util.Objects;

public final class GroupNameSaveListener implements ReadyListener {
    public final MessengerInfosActivity activity;

    public GroupNameSaveListener(MessengerInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        MessengerInfosActivity infosActivity = activity;

        Objects.requireNonNull(infosActivity);
        // The text is read when the callback fires, so it includes any edits made before then.
        AppConfig.getInstance().messagerie.setNom(infosActivity.group_name_edit_text.getText().toString());
    }
}
