/*
 * Looks up the video view and back card for MessengerVideoActivity from the given root and nulls
 * both fields on unbind. No listeners are attached here, so unbind has nothing to detach.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class MessengerVideoActivity_ViewBinding implements Unbinder {
    public MessengerVideoActivity target;

    public MessengerVideoActivity_ViewBinding(MessengerVideoActivity target, View source) {
        this.target = target;

        target.video_view = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
        target.cardview_back = Utils.castView(Utils.findRequiredView(source, R.id.cardview_back, "field 'cardview_back'"), R.id.cardview_back, "field 'cardview_back'", CardView.class);
    }

    @Override
    public void unbind() {
        MessengerVideoActivity target = this.target;
        // A second unbind fails fast with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_view = null;
        target.cardview_back = null;
    }
}
