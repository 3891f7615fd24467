/*
 * Shows an incident and the last known positions of employees on a Google map, colouring each
 * employee by status: red in danger, grey no response, green safe. The data comes from AppConfig's
 * collaborateurs and incident. onCreate binds the views and requests the map asynchronously.
 * onMapReady then styles the map, frames the camera on the incident circle, draws every marker and
 * fills listCollaborateurs for the search list. The status icons, wired in the binding class, call
 * refreshIncidentMarker() and then showMarkersForFilter() to redraw a single group. googleMap and
 * markerHelper stay null until onMapReady runs, so no marker method may run before it.
 */
package fr.solmetra.connect.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.LocalizeSearchbarAdapter;
import fr.solmetra.connect.models.IncidentSingle.Collaborateur;
import fr.solmetra.connect.models.IncidentSingle.Collaborateurs;
import fr.solmetra.connect.models.IncidentSingle.EnDanger;
import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;
import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.AppConfig;
import app.callbacks.AppState;
import app.ui.incident.MapOverlayFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tools.logging.Logger;

/**
 * Registered as the map fragment's callback in onCreate; every marker method depends on the
 * GoogleMap it later receives.
 */
public class TrackIncidentLocalizeEmployeesActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady() runs; refreshIncidentMarker() and showMarkersForFilter() both
     * dereference it.
     */
    public GoogleMap googleMap;
    public MapOverlayFactory markerHelper;
    /**
     * Holds the object AppConfig held during onCreate; a later reassignment of AppConfig's field
     * is not seen here.
     */
    public Collaborateurs collaborateurs;
    public LocalizeSearchbarAdapter searchbarAdapter;
    /**
     * Filled by onMapReady() and read by the search text watcher to build its adapter;
     * onMapReady() appends without clearing first.
     */
    public List<Collaborateur> listCollaborateurs = new ArrayList<>();
    public LatLng incidentPosition;

    @BindView(R.id.localize_searchbar_listview)
    public RecyclerView recyclerView;
    @BindView(R.id.searchview_localize)
    public EditText searchview_localize;
    @BindView(R.id.localize_ic_safe)
    public ImageView localize_ic_safe;
    @BindView(R.id.localize_ic_interrogative)
    public ImageView localize_ic_interrogative;
    @BindView(R.id.localize_ic_in_danger)
    public ImageView localize_ic_in_danger;
    @BindView(R.id.localize_ic_undo)
    public ImageView localize_ic_undo;
    @BindView(R.id.horizontal_line3)
    public View horizontal_line3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("Jordan - TrackIncidentLocalizeEmployeesActivity - onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_incident_localize_employees);
        // Needs the content view inflated by setContentView() and must come before
        // setHorizontalLineVisible(), which touches bound views.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Conf par défaut
        setHorizontalLineVisible(true);

        Logger.debug("Jordan - onCreate() - employees ? - " + AppConfig.getInstance().collaborateurs.toString());
        collaborateurs = AppConfig.getInstance().collaborateurs;
        // requireNonNull makes a missing "position" extra fail at once with a
        // NullPointerException. onMapReady() later overwrites this value with the incident's stored
        // coordinates.
        incidentPosition = AppUtils.parseLatLng(Objects.requireNonNull(getIntent().getStringExtra("position")));
        float incidentZoom = AppState.defaultDistance;

        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.incident_follow_localise_employees));
        }

        // getMapAsync calls onMapReady() later; if the fragment is not found, onMapReady() never
        // runs and neither markers nor list entries are built.
        SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map_localize_employees);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes the screen, and the method then returns false.
        finish();
        return false;
    }

    /**
     * Codes: 1 danger, 2 no response, 3 safe, and 0 or any other value shows all three groups.
     * Only 0/default clears the map itself; for 1 to 3 the caller must call
     * refreshIncidentMarker() first or new dots land on top of those already drawn. Employees with
     * a null position get no marker. Each title is first name, a space and last name, and each
     * snippet is the last position time.
     */
    public final void showMarkersForFilter(int filter) {
        resetFilterIcons();
        // Highlights the chosen filter's icon after all four were reset; code 0 leaves every icon
        // in its reset state.
        switch (filter) {
            case 1:
                localize_ic_in_danger.setImageResource(R.drawable.ic_danger);
                break;
            case 2:
                localize_ic_interrogative.setImageResource(R.drawable.ic_questionnable);
                break;
            case 3:
                localize_ic_safe.setImageResource(R.drawable.ic_safe);
                break;
        }

        switch (filter) {
        case 1:
            for (int i = 0; i < collaborateurs.getEnDanger().size(); i++) {
            EnDanger userI = collaborateurs.getEnDanger().get(i);
            if (userI.getPosition() != null) {
                MarkerOptions mOptions = new MarkerOptions();
                // parseLatLng turns the stored position string into map coordinates; only non-null
                // positions reach it.
                mOptions.position(AppUtils.parseLatLng(userI.getPosition()));
                mOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_red_dot));
                mOptions.title(userI.getPrenom().concat(" ").concat(userI.getNom()));
                mOptions.snippet(userI.getDateHeureDernierePosition());
                googleMap.addMarker(mOptions);
            }
            }
        break;

        case 2:
            for (int i = 0; i < collaborateurs.getEnSansReponse().size(); i++) {
            EnSansReponse userI = collaborateurs.getEnSansReponse().get(i);
            if (userI.getPosition() != null) {
                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(AppUtils.parseLatLng(userI.getPosition()));
                mOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_grey_dot));
                mOptions.title(userI.getPrenom().concat(" ").concat(userI.getNom()));
                mOptions.snippet(userI.getDateHeureDernierePosition());
                googleMap.addMarker(mOptions);
            }
            }
        break;

        case 3:
            for (int i = 0; i < collaborateurs.getEnSecurite().size(); i++) {
            EnSecurite userI = collaborateurs.getEnSecurite().get(i);
            if (userI.getPosition() != null) {
                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(AppUtils.parseLatLng(userI.getPosition()));
                mOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_green_dot));
                mOptions.title(userI.getPrenom().concat(" ").concat(userI.getNom()));
                mOptions.snippet(userI.getDateHeureDernierePosition());
                googleMap.addMarker(mOptions);
            }
            }
        break;

        // Clears the map and redraws the incident marker, resets the icons again, then draws the
        // groups in the order danger, no response, safe.
        case 0:
        default:
            refreshIncidentMarker();
            resetFilterIcons();
            for (int i = 0; i < collaborateurs.getEnDanger().size(); i++) {
            EnDanger userI = collaborateurs.getEnDanger().get(i);
            if (userI.getPosition() != null) {
                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(AppUtils.parseLatLng(userI.getPosition()));
                mOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_red_dot));
                mOptions.title(userI.getPrenom().concat(" ").concat(userI.getNom()));
                mOptions.snippet(userI.getDateHeureDernierePosition());
                googleMap.addMarker(mOptions);
            }
            }
            for (int i = 0; i < collaborateurs.getEnSansReponse().size(); i++) {
            EnSansReponse userI = collaborateurs.getEnSansReponse().get(i);
            if (userI.getPosition() != null) {
                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(AppUtils.parseLatLng(userI.getPosition()));
                mOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_grey_dot));
                mOptions.title(userI.getPrenom().concat(" ").concat(userI.getNom()));
                mOptions.snippet(userI.getDateHeureDernierePosition());
                googleMap.addMarker(mOptions);
            }
            }
            for (int i = 0; i < collaborateurs.getEnSecurite().size(); i++) {
            EnSecurite userI = collaborateurs.getEnSecurite().get(i);
            if (userI.getPosition() != null) {
                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(AppUtils.parseLatLng(userI.getPosition()));
                mOptions.icon(AppUtils.createBitmapDescriptor(this, R.drawable.ic_green_dot));
                mOptions.title(userI.getPrenom().concat(" ").concat(userI.getNom()));
                mOptions.snippet(userI.getDateHeureDernierePosition());
                googleMap.addMarker(mOptions);
            }
            }
    }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap mgoogleMap) {
        try {
            // setMapStyle returns false when the style cannot be parsed, and loadRawResourceStyle
            // throws NotFoundException when the resource is missing; both are only logged, and the
            // map continues with its default style.
            boolean success = mgoogleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this,
                            R.raw.personnalisation_map_google
                    )
            );
            if (!success) {
                Log.e("Jordan", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException exception) {
            Log.e("Jordan","Can't find style. Error: ", exception);
        }
        // Assigned before any marker call, since refreshIncidentMarker() and
        // showMarkersForFilter() read this field.
        this.googleMap = mgoogleMap;

        // Marqueur de l'incident
        incidentPosition = AppUtils.parseLatLng(AppConfig.getInstance().incident.getCoordonnee());
        markerHelper = new MapOverlayFactory(this);
        // The circle is added so its center and AppUtils.getZoomLevel() can frame the camera;
        // clear() removes it from the map right after, but the camera still uses its values.
        Circle circleIncidentMarker = googleMap.addCircle(markerHelper.createCircleOptions(incidentPosition, AppConfig.getInstance().incident));
        googleMap.clear();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(circleIncidentMarker.getCenter(), AppUtils.getZoomLevel(circleIncidentMarker)));

        // 0 - Tous
        refreshIncidentMarker();
        // refreshIncidentMarker() above has already drawn the incident overlay; this call clears
        // and redraws it once more before adding every employee dot.
        showMarkersForFilter(0);

        // Liste des collaborateurs
        for (int i = 0; i < collaborateurs.getEnDanger().size(); i++) {
            // Fills the search list in the order danger, safe, no response, unlike the marker
            // order; entries with a null position are kept here, though the map skips them.
            EnDanger mCollaborateur = collaborateurs.getEnDanger().get(i);
            addCollaborateur(mCollaborateur.getPrenom().concat(" ").concat(mCollaborateur.getNom()), mCollaborateur.getPosition(), mCollaborateur.getPhotoProfil());
        }

        for (int i = 0; i < collaborateurs.getEnSecurite().size(); i++) {
            EnSecurite mCollaborateur = collaborateurs.getEnSecurite().get(i);
            addCollaborateur(mCollaborateur.getPrenom().concat(" ").concat(mCollaborateur.getNom()), mCollaborateur.getPosition(), mCollaborateur.getPhotoProfil());
        }

        for (int i = 0; i < collaborateurs.getEnSansReponse().size(); i++) {
            EnSansReponse mCollaborateur = collaborateurs.getEnSansReponse().get(i);
            addCollaborateur(mCollaborateur.getPrenom().concat(" ").concat(mCollaborateur.getNom()), mCollaborateur.getPosition(), mCollaborateur.getPhotoProfil());
        }
    }

    /**
     * Receives name, position, avatar but passes them in the constructor's order: name, avatar,
     * position.
     */
    public final void addCollaborateur(String pseudonyme, String position, String url_avatar) {
        listCollaborateurs.add(new Collaborateur(pseudonyme, url_avatar, position));
    }

    // true hides the separator and the undo icon
    public final void setHorizontalLineVisible(boolean isVisible) {
        if (isVisible) {
            horizontal_line3.setVisibility(View.GONE);
            localize_ic_undo.setVisibility(View.GONE);
        } else {
            horizontal_line3.setVisibility(View.VISIBLE);
            localize_ic_undo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts all four icons back to their orange or unselected drawables; showMarkersForFilter()
     * then highlights at most one of them.
     */
    public final void resetFilterIcons() {
        localize_ic_interrogative.setImageResource(R.drawable.ic_interrogative_point);
        localize_ic_safe.setImageResource(R.drawable.ic_safe_orange);
        localize_ic_in_danger.setImageResource(R.drawable.ic_danger_orange);
        localize_ic_undo.setImageResource(R.drawable.ic_undo_orange);
    }

    /**
     * Needs both googleMap and markerHelper, which are only assigned in onMapReady(). Calling this before
     * the map is ready throws a NullPointerException.
     */
    public final void refreshIncidentMarker() {
        // Removes every overlay, employee dots included, so after this call the map holds only the
        // incident marker and its circle.
        googleMap.clear();
        Logger.debug("Jordan - Position Incident - " + incidentPosition);
        MarkerOptions mOptions = new MarkerOptions();
        mOptions.position(incidentPosition);
        googleMap.addMarker(mOptions);
        // The circle's options come from markerHelper, using the incident held in AppConfig.
        googleMap.addCircle(markerHelper.createCircleOptions(incidentPosition, AppConfig.getInstance().incident));
    }
}
