/*
 * After the user leaves a conversation, closes the open chat screen if there is one, then the
 * infos screen itself.
 */
package app.ui.callbacks;

import android.util.Log;

import app.api.ReadyListener;
import app.text.helpers.StringHelper;

import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.activities.MessengerInfosActivity;

import java.util.Objects;

public final class LeaveConversationListener implements ReadyListener {
    public final MessengerInfosActivity activity;

    public LeaveConversationListener(MessengerInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        MessengerInfosActivity infosActivity = activity;
        int initialFlag = MessengerInfosActivity.INITIAL_FLAG;
        Objects.requireNonNull(infosActivity);
        // This is a static field; when it is null, no chat screen is closed.
        MessengerChatActivity messengerChatActivity = MessengerChatActivity.activeInstance;
        if (messengerChatActivity != null) {
            // An exception while finishing the chat screen is logged under the infos screen's
            // className and does not stop the next step.
            try {
                messengerChatActivity.finish();
            } catch (Exception e) {
                Log.e(infosActivity.className, StringHelper.newBuilder("OnClickLeaveConversation: error ").append(e.toString()).toString());
            }
        }
        // This runs whether the chat screen was absent, closed, or failed to close.
        infosActivity.finish();
    }
}
