/*
 * Click handler that closes the video screen by finishing its activity.
 */
package app.ui.callbacks;

import android.view.View;

import fr.solmetra.connect.activities.MessengerVideoActivity;

public final class VideoCloseClickListener implements View.OnClickListener {
    public final MessengerVideoActivity activity;

    public VideoCloseClickListener(MessengerVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
