/*
 * When the incident screen is ready, swaps the loading shimmer for the scroll view and then fills
 * the form from prefilled data.
 */
package app.ui.callbacks;

import timber.log.Timber;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.ReadyListener;

import fr.solmetra.connect.activities.DeclareIncidentActivity;

import java.util.Objects;

public final class DeclareIncidentInitListener implements ReadyListener {
    public final DeclareIncidentActivity activity;

    public DeclareIncidentInitListener(DeclareIncidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        DeclareIncidentActivity incidentActivity = activity;
        Objects.requireNonNull(incidentActivity);
        Timber.d("Sam - Avant mShimmerViewContainer !");

        ShimmerFrameLayout shimmerFrameLayout = incidentActivity.mShimmerViewContainer;
        // With no shimmer view, the scroll view is left untouched, but the form below is still
        // initialised.
        if (shimmerFrameLayout != null) {
            // stopShimmer is called only while the shimmer is running; the visibility changes
            // happen either way.
            if (shimmerFrameLayout.isShimmerStarted()) {
                incidentActivity.mShimmerViewContainer.stopShimmer();
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            incidentActivity.mShimmerViewContainer.setVisibility(8);
            incidentActivity.mScrollView.setVisibility(0);
        }

        Timber.d("Sam - Avant initialisation !");
        incidentActivity.initFromPrefilledData();
    }
}
