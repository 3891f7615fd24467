package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.api.ReadyListener;
import fr.solmetra.connect.activities.MessengerContactListActivity;

/**
 * Once notified, opens the contact list screen from the activity given at construction.
 */
public final class MessengerOpenCallback implements ReadyListener {

    public final Activity activity;

    @Override
    public final void onReady() {
        r.a.a.b("Jules - AppUtils - message() - startActivity .");
        activity.startActivity(new Intent(activity, MessengerContactListActivity.class));
    }

    public MessengerOpenCallback(Activity activity) {
        this.activity = activity;
    }
}
