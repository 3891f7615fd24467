/*
 * Shows one incident loaded from the server: its details, its event list and a styled map.
 * onCreate picks one of two layouts from AppConfig's loaded flag, binds the views and starts the
 * asynchronous map setup. onResume reloads the incident on every return to the screen, hiding the
 * content behind a shimmer while the request runs. onMapReady styles the map and turns on the
 * location layer when a location permission is held. Results from child screens either post a new
 * event for the incident or close this screen too.
 */
package fr.solmetra.connect.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.gson.JsonObject;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.EventListAdapter;
import fr.solmetra.connect.utils.helpers.WorkAroundMapFragment;

import app.ui.callbacks.TrackIncidentDisplayCallback;
import app.ui.callbacks.TrackIncidentRefreshCallback;
import app.ui.callbacks.MapTouchCallback;
import app.callbacks.AppRequests;
import app.callbacks.EventsCallback;
import app.callbacks.IncidentCallback;
import app.callbacks.BaseActivity;
import app.callbacks.AppConfig;

import app.text.helpers.StringHelper;

import app.api.ApiRequestHelper;

import tools.logging.Logger;

import java.util.Objects;

public class TrackIncidentActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Set to zero in the static initializer below.
     */
    public static final int DEFAULT_CODE;
    @BindView(R.id.incident_good_practices)
    public CardView cardview_good_practice;
    @BindView(R.id.incident_cardview_safetycheck)
    public CardView cardview_safetycheck;
    @BindView(R.id.cardview_do_you_want_to_diffuse)
    public CardView do_you_want_to_diffuse_cardview;
    @BindView(R.id.horizontal_line_mark_as_finished)
    public View horizontal_line;
    @BindView(R.id.incident_address)
    public TextView incident_address;
    @BindView(R.id.incident_date)
    public TextView incident_date;
    @BindView(R.id.incident_declaraction_photo_cardview)
    public ImageView incident_declaration_img;
    @BindView(R.id.incident_declaration_job)
    public TextView incident_declaration_job;
    @BindView(R.id.incident_declaration_name)
    public TextView incident_declaration_name;
    @BindView(R.id.incident_description)
    public TextView incident_description;
    @BindView(R.id.incident_distance)
    public TextView incident_distance;
    @BindView(R.id.incident_event_recyclerview)
    public RecyclerView incident_event_recyclerview;
    @BindView(R.id.incident_good_practices_content)
    public TextView incident_good_practice_content;
    @BindView(R.id.incident_good_practice_title)
    public TextView incident_good_practice_title;
    @BindView(R.id.incident_follow_person_number)
    public TextView incident_in_danger;
    @BindView(R.id.incident_follow_person_number3)
    public TextView incident_safe;
    @BindView(R.id.incident_title)
    public TextView incident_title;
    @BindView(R.id.incident_follow_person_number2)
    public TextView incident_without_answer;
    /**
     * Placeholder that shimmers while the incident request started in onResume is in flight.
     */
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.incident_event_checkbox)
    public CheckBox mark_as_finished_checkbox;
    @BindView(R.id.incident_event_checkkox_text)
    public TextView mark_as_finished_textview;
    public GoogleMap googleMap;
    /**
     * Request code compared in onActivityResult; a RESULT_OK result under this code posts the
     * returned event.
     */
    public int eventRequestCode = 2000;
    @BindView(R.id.tScrollview)
    public ScrollView tScrollView;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Reads the event list from the incident held in AppConfig, so it can only run after that
     * incident has been set.
     */
    public final void setupEventList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Orientation 1 is RecyclerView.VERTICAL, the same value the constructor already set.
        layoutManager.setOrientation(1);
        this.incident_event_recyclerview.setLayoutManager(layoutManager);
        this.incident_event_recyclerview.setNestedScrollingEnabled(true);
        StringHelper.setDefaultItemAnimator(this.incident_event_recyclerview);
        this.incident_event_recyclerview.setAdapter(new EventListAdapter(AppConfig.getInstance().incident.getEvenements(), this));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A missing or unparsable style resource is only logged; the map then keeps its default
        // look.
        try {
            if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.personnalisation_map_google))) {
                Log.e("Milo", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("Milo", "Can't find style. Error: ", e);
        }
        this.googleMap = googleMap;
        // the remaining map setup needs a location permission
            if (!(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0)) {
                if (!(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
                    return;
                }
            }
        GoogleMap currentMap = this.googleMap;
        Objects.requireNonNull(currentMap);
        currentMap.setMyLocationEnabled(true);
        UiSettings uiSettings = this.googleMap.getUiSettings();
        Objects.requireNonNull(uiSettings);
        // The user's position is drawn on the map, but the built-in button that recenters on it is
        // hidden.
        uiSettings.setMyLocationButtonEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. The returned "event" extra and the current incident's id form the body
        // of the post, and TrackIncidentRefreshCallback handles the answer.
        if (resultCode == -1 && requestCode == this.eventRequestCode) {
            JsonObject eventJson = new JsonObject();
            eventJson.addProperty("Evenement", data.getStringExtra("event"));
            eventJson.addProperty("IdIncident", AppConfig.getInstance().incident.getId2());
            TrackIncidentRefreshCallback refreshCallback = new TrackIncidentRefreshCallback(this);
            ApiRequestHelper.enqueue(AppRequests.service.postEvent(eventJson), new EventsCallback(refreshCallback, this));
        }
        // A RESULT_OK result under request code 2040 closes this screen as well.
        if (resultCode == -1 && requestCode == 2040) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Milo", "Incident, onCreate");
        super.onCreate(savedInstanceState);
        // The referent layout is the default, and the user layout replaces it when AppConfig's
        // loaded flag is false. Both layouts need a map fragment under R.id.map, since the lookup
        // below is required to be non-null.
        int layout = R.layout.activity_track_incident_referent;
        if (!AppConfig.getInstance().loaded) {
            Logger.debug("Milo - TrackIncidentActivity - getLayout - pas référent");
            layout = R.layout.activity_track_incident_user;
        }
        setContentView(layout);
        ButterKnife.bind(this, getWindow().getDecorView());
        // getMapAsync delivers the map to onMapReady later, after onCreate has returned.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        // The same fragment is fetched again as a WorkAroundMapFragment, so the cast fails unless
        // the layout declares that class. Its touch listener is then set to a MapTouchCallback for
        // this activity.
        WorkAroundMapFragment mapFragment = (WorkAroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        Objects.requireNonNull(mapFragment);
        mapFragment.touchListener = new MapTouchCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The incident id and distance both come from the launching intent, under the "id" and
        // "distance" extras.
        JsonObject incidentJson = new JsonObject();
        incidentJson.addProperty("Id", getIntent().getStringExtra("id"));
        // 4 is View.INVISIBLE. The content and the diffusion card, when it is bound, stay hidden
        // while the shimmer runs.
        this.tScrollView.setVisibility(4);
        if (this.do_you_want_to_diffuse_cardview != null) {
            this.do_you_want_to_diffuse_cardview.setVisibility(4);
        }
        this.mShimmerViewContainer.startShimmer();
        String distance = getIntent().getStringExtra("distance");
        TrackIncidentDisplayCallback displayCallback = new TrackIncidentDisplayCallback(this);
        // Runs on every resume, so returning from a child screen reloads the incident.
        // IncidentCallback receives the distance and a TrackIncidentDisplayCallback for this
        // activity.
        ApiRequestHelper.enqueue(AppRequests.service.getIncident(incidentJson), new IncidentCallback(distance, displayCallback, this));
    }

    /**
     * Opens the employee list for one safety status, passed on as the "status" extra.
     */
    public final void openSafetyStatus(String status) {
        Logger.debug(StringHelper.concat("Milo - setSafetyStatus : ", status));
        Intent intent = new Intent(this, TrackIncidentEmployeesList.class);
        intent.putExtra("status", status);
        startActivity(intent);
    }
}
