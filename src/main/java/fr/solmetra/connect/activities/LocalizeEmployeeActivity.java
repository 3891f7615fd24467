/*
 * Puts one employee on a styled map. onCreate inflates the layout, asks the map fragment for its
 * map asynchronously, sets the toolbar title and reads the intent extras. onMapReady then styles
 * the map from a raw resource, centres the camera on the position and draws a single marker
 * labelled with the name and the last-seen text. The up arrow just closes the screen.
 */
package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.solmetra.connect.R;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

import java.util.Objects;

/**
 * Shows one employee on a map. position, employee_name and last_vision are filled from the
 * launching intent in onCreate, and the map callback onMapReady reads all three.
 */
public class LocalizeEmployeeActivity extends BaseActivity implements OnMapReadyCallback {

    public LatLng position;
    public String last_vision;
    public String employee_name;

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            // setMapStyle returns false when the style JSON cannot be parsed; the failure is only
            // logged and the map keeps its default look.
            if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.personnalisation_map_google))) {
                Log.e("Marc", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("Marc", "Can't find style. Error: ", e);
        }

        Timber.d("Marc - LocalizeEmployeeActivity - onMapReady");

        UiSettings uiSettings = googleMap.getUiSettings();
        // Throws NullPointerException here, rather than later, if the map gives no UI settings.
        Objects.requireNonNull(uiSettings);
        uiSettings.setMapToolbarEnabled(false);

        // The camera target is the marker position itself, so the marker sits at the centre of the
        // view.
        LatLng mapShift = position;

        // Zoom level 14 is applied in the same move as the target, so there is no jump from a
        // default view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapShift, 14.0F));
        // Clearing before adding leaves exactly one marker on the map.
        googleMap.clear();

        MarkerOptions mMarker = new MarkerOptions();
        mMarker.position(position);
        mMarker.icon(AppUtils.createBitmapDescriptor(LocalizeEmployeeActivity.this, R.drawable.ic_location));
        mMarker.title(employee_name);
        mMarker.snippet(last_vision);
        googleMap.addMarker(mMarker);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("Marc - LocalizeEmployeeActivity - onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localize_employee);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_localize_one_employee);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        AppUtils.setupToolbar(Objects.requireNonNull(getSupportActionBar()), getResources().getString(R.string.localize_search_hint));

        //Permet d'obtenir les coordonnées de l'utilisateur
        Bundle bundle = getIntent().getExtras();
        // An intent without extras fails here with NullPointerException instead of leaving the
        // fields unset.
        Objects.requireNonNull(bundle);
        // position stays null until this line, and onMapReady reads it for both the camera and the marker.
        position = bundle.getParcelable("employee_position");
        // getStringExtra returns null when the extra is absent, and the marker then gets a null
        // title or snippet.
        employee_name = getIntent().getStringExtra("employee_name");
        last_vision = getIntent().getStringExtra("employee_last_vision");


    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The activity is finished directly; returning false reports that no up navigation was
        // handled.
        return false;
    }

}
