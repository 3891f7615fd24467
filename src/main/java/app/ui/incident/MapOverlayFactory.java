/*
 * Builds Google Maps marker and circle options for an incident. The marker is centered on its
 * position with a bitmap icon made by AppUtils. The circle takes its radius and color from the
 * incident's text fields: state 2 is grey, state 3 green and any other state orange. The fill uses
 * the matching geofence color resources.
 */
package app.ui.incident;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.IncidentSingle.Incident;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import app.callbacks.AppUtils;

public class MapOverlayFactory {

    public Context context;

    public MapOverlayFactory(Context context) {
        this.context = context;
    }

    public MarkerOptions createMarkerOptions(LatLng latLng, int pinResId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Anchor 0.5, 0.5 puts the center of the icon, not its bottom edge, on the position.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(AppUtils.createBitmapDescriptor(context, pinResId));
        return markerOptions;
    }

    public CircleOptions createCircleOptions(LatLng position, Incident incident) {
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(position);
        // The radius string is parsed as meters; a non-numeric value throws NumberFormatException
        // and a null one NullPointerException.
        circleOptions.radius(Double.parseDouble(incident.getRayon()));
        circleOptions.strokeWidth(2.0F);
        Resources resources = context.getResources();
        int state = Integer.parseInt(incident.getEtat());
        // The state is parsed from text, so "3" gives colorGreen; a non-numeric state throws
        // before any color is set.
        circleOptions.strokeColor(resources.getColor(state != 2 ? state != 3 ? R.color.colorOrange : R.color.colorGreen
                : R.color.colorGrey));
        Resources fillResources = context.getResources();
        int fillState = Integer.parseInt(incident.getEtat());
        // The fill reparses the same state and picks the geofence variant of that color, for
        // example colorGeofenceGrey for state 2.
        circleOptions.fillColor(fillResources.getColor(fillState != 2
                ? fillState != 3 ? R.color.colorGeofenceOrange : R.color.colorGeofenceGreen : R.color.colorGeofenceGrey));
        return circleOptions;
    }
}
