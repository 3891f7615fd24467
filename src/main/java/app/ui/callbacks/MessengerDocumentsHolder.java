/*
 * Plain holder keeping a reference to a MessengerDocumentsActivity, with no behaviour.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.MessengerDocumentsActivity;

public final class MessengerDocumentsHolder {
    public final MessengerDocumentsActivity activity;

    public MessengerDocumentsHolder(MessengerDocumentsActivity activity) {
        this.activity = activity;
    }
}
