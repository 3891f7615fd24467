/*
 * Listener that opens the messenger contact list screen from the given activity;
 * AppUtils.openMessenger passes it to MessengerStoreCallback for the contact list request.
 */
package app.callbacks;

import timber.log.Timber;
import android.app.Activity;
import android.content.Intent;

import app.api.ReadyListener;
import fr.solmetra.connect.activities.MessengerContactListActivity;

public final class MessengerOpenCallback implements ReadyListener {

    public final Activity activity;

    @Override
    public final void onReady() {
        Timber.d("Jules - AppUtils - message() - startActivity .");
        activity.startActivity(new Intent(activity, MessengerContactListActivity.class));
    }

    public MessengerOpenCallback(Activity activity) {
        this.activity = activity;
    }
}
