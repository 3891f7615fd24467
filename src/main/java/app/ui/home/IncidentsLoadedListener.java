/*
 * When onReady fires, stops and hides the fragment's shimmer placeholder, then builds a new
 * incident adapter from the list cached in AppConfig and has the fragment set up its list.
 */
package app.ui.home;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.ReadyListener;
import app.callbacks.AppConfig;

import fr.solmetra.connect.adapters.TrackIncidentListAdapter;
import fr.solmetra.connect.fragments.track_incident.TrackIncidentFragment;

public final class IncidentsLoadedListener implements ReadyListener {
    public final TrackIncidentFragment fragment;

    public IncidentsLoadedListener(TrackIncidentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        ShimmerFrameLayout mShimmerViewContainer = fragment.mShimmerViewContainer;
        // A null shimmer container is skipped, and the adapter is still rebuilt.
        if (mShimmerViewContainer != null) {
            if (mShimmerViewContainer.isShimmerStarted()) {
                fragment.mShimmerViewContainer.stopShimmer();
            }
            fragment.mShimmerViewContainer.setVisibility(View.GONE);
        }
        // listeIncidents is read when this runs, so whoever fires onReady must store the list in
        // AppConfig first.
        fragment.listAdapter = new TrackIncidentListAdapter(
                AppConfig.getInstance().listeIncidents);
        fragment.setupIncidentList();
    }
}
