/*
 * Click handler for the scroll-down arrow: it turns auto-scroll back on, jumps to the last known
 * position and hides the arrow.
 */
package app.ui.callbacks;

import android.view.View;

import fr.solmetra.connect.activities.MessengerChatActivity;

public final class ChatScrollDownClickListener implements View.OnClickListener {
    public final MessengerChatActivity activity;

    public ChatScrollDownClickListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessengerChatActivity chatActivity = activity;
        chatActivity.scrollToBottom = true;
        chatActivity.scrollToPosition(chatActivity.lastPosition);
        // 8 is View.GONE, so the arrow takes no layout space until it is shown again.
        chatActivity.icArrowDownCircle.setVisibility(8);
    }
}
