/*
 * On a touch in the map fragment, stops the tracking screen's scroll view from intercepting the
 * gesture, so drags pan the map instead of scrolling the page.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.TrackIncidentActivity;
import fr.solmetra.connect.utils.helpers.WorkAroundMapFragment;

public final class MapTouchCallback implements WorkAroundMapFragment.TouchListener {
    public final TrackIncidentActivity activity;

    @Override
    public final void onTouch() {
        this.activity.tScrollView.requestDisallowInterceptTouchEvent(true);
    }

    public MapTouchCallback(TrackIncidentActivity trackIncidentActivity) {
        this.activity = trackIncidentActivity;
    }
}
