/*
 * Touch callback from the map fragment that stops the surrounding scroll view from intercepting
 * the gesture.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.utils.helpers.WorkAroundMapFragment;

public final class DeclareIncidentMapTouchListener implements WorkAroundMapFragment.TouchListener {
    public final DeclareIncidentActivity activity;

    public DeclareIncidentMapTouchListener(DeclareIncidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouch() {
        // This lets a drag move the map instead of scrolling the form.
        activity.mScrollView.requestDisallowInterceptTouchEvent(true);
    }
}
