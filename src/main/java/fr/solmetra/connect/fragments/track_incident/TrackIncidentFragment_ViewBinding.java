/*
 * ButterKnife binding for TrackIncidentFragment. It fills four @BindView fields from the root
 * view; findRequiredView throws when an ID is missing from the inflated layout, and castView
 * throws when a view has the wrong type. unbind nulls the same fields, and the null check in
 * setupIncidentList relies on that.
 */
package fr.solmetra.connect.fragments.track_incident;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class TrackIncidentFragment_ViewBinding implements Unbinder {

    public TrackIncidentFragment fragment;

    /**
     * Runs inside ButterKnife.bind in onCreateView, so the fields are set before onResume reads
     * them.
     */
    public TrackIncidentFragment_ViewBinding(TrackIncidentFragment fragment, View view) {
        this.fragment = fragment;

        fragment.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"),
                R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);

        fragment.show_incident_recyclerview = Utils.castView(Utils.findRequiredView(view, R.id.show_incident_recyclerview, "field 'show_incident_recyclerview'"),
                R.id.show_incident_recyclerview, "field 'show_incident_recyclerview'", RecyclerView.class);

        fragment.placeholder_layout_referent = Utils.castView(Utils.findRequiredView(view, R.id.placeholder_layout_referent, "field 'placeholder_layout_referent'"),
                R.id.placeholder_layout_referent, "field 'placeholder_layout_referent'", LinearLayout.class);

        fragment.placeholder_layout_user = Utils.castView(Utils.findRequiredView(view, R.id.placeholder_layout_user, "field 'placeholder_layout_user'"),
                R.id.placeholder_layout_user, "field 'placeholder_layout_user'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after the binding's own reference is
        // nulled.
        TrackIncidentFragment target = fragment;
        if (target != null) {
            fragment = null;

            target.mShimmerViewContainer = null;
            // Once this is null, setupIncidentList returns without touching the list, even if a
            // late server response calls it.
            target.show_incident_recyclerview = null;

            target.placeholder_layout_referent = null;
            target.placeholder_layout_user = null;
        } else {
            // Reached when unbind has already run once, for example if onDestroyView ran twice for
            // the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
