/*
 * Handles a pick from the map search suggestions by clearing the search text, dropping a marker
 * for the chosen collaborator and zooming the camera to them. The adapter supplies both the search
 * bar and the GoogleMap, so both must be set before any click.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.view.View;

import app.callbacks.AppUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.LocalizeSearchbarAdapter;
import fr.solmetra.connect.models.IncidentSingle.Collaborateur;

public class LocalizeSearchClickListener implements View.OnClickListener {
    public final LocalizeSearchbarAdapter adapter;
    public final Collaborateur collaborateur;

    public LocalizeSearchClickListener(LocalizeSearchbarAdapter adapter, Collaborateur collaborateur) {
        this.adapter = adapter;
        this.collaborateur = collaborateur;
    }

    @Override
    public void onClick(View view) {
        Timber.d("Alex - setOnClickListener - " + collaborateur.getPosition());
        // Empties the search field so the query is reset once a choice is made.
        adapter.searchBar.setText("");
        // The position string is parsed twice through AppUtils.parseLatLng, once for the marker
        // and once for the camera.
        adapter.googleMap.addMarker(new MarkerOptions()
                .position(AppUtils.parseLatLng(collaborateur.getPosition()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.user_30))
                .title(collaborateur.getPrenomNom()));
        // Zoom 18 is close street level on Google Maps' scale, where each level doubles the scale.
        adapter.googleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(AppUtils.parseLatLng(collaborateur.getPosition()), 18));
    }
}
