/*
 * Plain holder keeping a reference to a MessengerContactListActivity, with no behaviour of its
 * own.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.MessengerContactListActivity;

public final class MessengerContactListHolder {
    public final MessengerContactListActivity activity;

    public MessengerContactListHolder(MessengerContactListActivity activity) {
        this.activity = activity;
    }
}
