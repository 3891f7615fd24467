/*
 * Opens a conversation: stores the tapped Messagerie in the AppConfig singleton, starts
 * MessengerChatActivity, then calls setLu(true) on it.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.content.Intent;
import android.view.View;

import app.callbacks.AppConfig;

import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.models.Messenger.Messagerie;

public final class ConversationClickListener implements View.OnClickListener {
    public final Messagerie messagerie;

    @Override
    public final void onClick(View view) {
        Messagerie messagerie = this.messagerie;
        Timber.d("Sam - ConversationListAdapter - onBindViewHolder - " + messagerie.getId());
        // The Intent carries no extras; the conversation is handed over only through this shared
        // field, which is set before the activity is started.
        AppConfig.getInstance().messagerie = messagerie;
        view.getContext().startActivity(new Intent(view.getContext(), MessengerChatActivity.class));
        messagerie.setLu(true);
    }

    public ConversationClickListener(Messagerie messagerie) {
        this.messagerie = messagerie;
    }
}
