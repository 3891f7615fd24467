/*
 * Shows incidents as a list next to a map. The layout is fixed at view creation from the company
 * incident total. onResume shows the cached AppConfig.listeIncidents, or a placeholder picked by
 * the AppConfig.loaded flag, and then always enqueues a getIncidentList request that
 * IncidentListCallback hands to IncidentsLoadedListener. setupIncidentList configures the recycler
 * view: when loaded is true it is a vertical list, and when it is false it is a horizontal pager
 * that snaps one item at a time and shows dot indicators.
 */
package fr.solmetra.connect.fragments.track_incident;

import timber.log.Timber;
import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.SupportMapFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.core.content.ContextCompat;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.adapters.TrackIncidentListAdapter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.api.ApiRequestHelper;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.IncidentListCallback;

import app.ui.decoration.PageIndicatorDecoration;
import app.ui.home.HomeViewModel;
import app.ui.home.IncidentsLoadedListener;
import app.text.helpers.StringHelper;

/**
 * Incident list with a map. The layout is chosen from the company incident total, and incidents
 * are requested from the server on every onResume.
 */
public class TrackIncidentFragment extends Fragment implements OnMapReadyCallback {

    public Unbinder unbinder;
    /**
     * Rebuilt on each resume that finds a cached list, so it always wraps the latest
     * AppConfig.listeIncidents.
     */
    public TrackIncidentListAdapter listAdapter;

    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;

    @BindView(R.id.placeholder_layout_referent)
    public LinearLayout placeholder_layout_referent;

    @BindView(R.id.placeholder_layout_user)
    public LinearLayout placeholder_layout_user;

    @BindView(R.id.show_incident_recyclerview)
    public RecyclerView show_incident_recyclerview;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public TrackIncidentFragment() {
        getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(HomeViewModel.class);

        // Assumes the host is HomeFragmentActivity.
        if (getActivity() != null) {
            ((HomeFragmentActivity) getActivity()).setActionBarTitle("");
        }

        Timber.d(StringHelper.newBuilder("Sam - Incident fragment - getLayout ? ").append(AppConfig.getInstance().company.getNbIncidentsTotal()).toString());
        // A total of zero picks the empty layout, a positive one the full layout.
        View root = inflater.inflate(AppConfig.getInstance().company.getNbIncidentsTotal() > 0 ?
                R.layout.fragment_track_incident : R.layout.fragment_track_incident_empty, container, false);
        unbinder = ButterKnife.bind(this, root);

        SupportMapFragment mapFragment;
        // The map fragment is looked up among child fragments. When the inflated layout has none,
        // no map callback is registered.
        if ((mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.show_incident_maps)) != null) {
            mapFragment.getMapAsync(this);
        }

        Activity activity = getActivity();
        // A value other than 0 (PERMISSION_GRANTED) means fine location is not yet granted, so the
        // permission is requested each time the view is created without it.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            // Checks the permission of GPS.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            ApiRequestHelper.requestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null cached list hides the shimmer and fills the recycler. A null one keeps the
        // shimmer running and shows a placeholder: the referent one when loaded is true, the user
        // one when it is false.
        if (AppConfig.getInstance().listeIncidents != null) {
            listAdapter = new TrackIncidentListAdapter(AppConfig.getInstance().listeIncidents);
            mShimmerViewContainer.setVisibility(View.GONE);
            setupIncidentList();
        } else {
            mShimmerViewContainer.startShimmer();
            if (AppConfig.getInstance().loaded) {
                placeholder_layout_referent.setVisibility(View.VISIBLE);
                placeholder_layout_user.setVisibility(View.GONE);
            } else {
                placeholder_layout_referent.setVisibility(View.GONE);
                placeholder_layout_user.setVisibility(View.VISIBLE);
            }
        }

        // Enqueued on every resume, even when cached incidents were just shown.
        ApiRequestHelper.enqueue(AppRequests.service.getIncidentList(AppUtils.buildSocieteParams()),
                new IncidentListCallback(new IncidentsLoadedListener(this), getActivity()));
    }

    public final void setupIncidentList() {
        // unbind() nulls this field, so this returns once the views are unbound.
        if (show_incident_recyclerview == null)
            return;

        // An empty cached list gets no adapter and no layout manager. Because onResume has already
        // hidden the shimmer and shown no placeholder, the area stays blank.
        if (AppConfig.getInstance().listeIncidents.isEmpty())
            return;

        // Built from the activity context; its orientation is set below from the loaded flag.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // When loaded is false, each item takes one page. For example, with three incidents, a
        // swipe moves exactly one card and the decoration shows three dots.
        if (!AppConfig.getInstance().loaded) {
            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so any previous one is cleared first.
            show_incident_recyclerview.setOnFlingListener(null);
            new PagerSnapHelper().attachToRecyclerView(show_incident_recyclerview); //Center adapterItems to a single element at a time
            show_incident_recyclerview.addItemDecoration(new PageIndicatorDecoration()); //Add small dots scroll indicator @ bottom center of RecyclerView
        }

        layoutManager.setOrientation(AppConfig.getInstance().loaded ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        show_incident_recyclerview.setLayoutManager(layoutManager);

        StringHelper.setDefaultItemAnimator(show_incident_recyclerview);

        // The adapter comes from onResume, which sets listAdapter just before calling this method.
        show_incident_recyclerview.setAdapter(listAdapter);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only logs; the map object is not kept.
        Timber.d("Sam - Incident fragment - onMapReady ?");
    }
}
