/*
 * Click handler that closes the chat activity's attachment dialog; the dialog must already be set
 * on the activity when the click arrives, or the call throws.
 */
package app.ui.callbacks;

import android.view.View;

public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        this.chatActivity.attachmentDialog.dismiss();
    }

    public DismissDialogClickListener(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }
}
