package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import fr.solmetra.connect.R;

import g.i.a.b.i.d_2;
import g.i.a.b.i.h.h_2;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

import java.util.Objects;

/**
 * Shows one employee on a map. position, employee_name and last_vision are filled from the
 * launching intent in onCreate, and the map callback n reads all three.
 */
public class LocalizeEmployeeActivity extends BaseActivity implements d_2 {

    public LatLng position;
    public String last_vision;
    public String employee_name;

    @Override
    public void n(g.i.a.b.i.b googleMap) {

        try {
            // If the style fails to parse or the raw resource is missing, this is only logged and
            // the map keeps its default look.
            if (!googleMap.g(g.i.a.b.i.h.d_2.s(this, R.raw.personnalisation_map_google))) {
                Log.e("Marc", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("Marc", "Can't find style. Error: ", e);
        }

        Timber.d("Marc - LocalizeEmployeeActivity - onMapReady");

        g.i.a.b.i.f_2 uiSettings = googleMap.e();
        Objects.requireNonNull(uiSettings);
        try {
            uiSettings.a.e0(false);
        } catch (RemoteException e) {
            throw new h_2(e);
        }

        LatLng mapShift = position;

        // The camera is centred on the employee at zoom 14 before the marker is added at the same
        // position.
        googleMap.f(g.i.a.b.d.p.d_2.k(mapShift, 14.0F));
        googleMap.d();

        g.i.a.b.i.h.f_2 mMarker = new g.i.a.b.i.h.f_2();
        mMarker.s(position);
        mMarker.e = AppUtils.createBitmapDescriptor(LocalizeEmployeeActivity.this, R.drawable.ic_location);
        mMarker.c = employee_name;
        mMarker.d = last_vision;
        googleMap.b(mMarker);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("Marc - LocalizeEmployeeActivity - onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localize_employee);

        SupportMapFragment mapFragment = (SupportMapFragment) u().H(R.id.map_localize_one_employee);
        if (mapFragment != null) {
            mapFragment.K0(this);
        }

        AppUtils.setupToolbar(Objects.requireNonNull(z()), getResources().getString(R.string.localize_search_hint));

        //Permet d'obtenir les coordonnées de l'utilisateur
        Bundle bundle = getIntent().getExtras();
        // A launch without extras stops here with a NullPointerException instead of failing later
        // on the map.
        Objects.requireNonNull(bundle);
        // position stays null until this line, and n reads it for both the camera and the marker.
        position = bundle.getParcelable("employee_position");
        employee_name = getIntent().getStringExtra("employee_name");
        last_vision = getIntent().getStringExtra("employee_last_vision");


    }

    @Override
    public boolean C() {
        finish();
        return false;
    }

}
