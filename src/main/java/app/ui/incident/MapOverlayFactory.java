package app.ui.incident;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.IncidentSingle.Incident;

import g.i.a.b.i.h.f_2;

import app.callbacks.AppUtils;

public class MapOverlayFactory {

    public Context context;

    public MapOverlayFactory(Context context) {
        this.context = context;
    }

    /**
     * The position and pin drawable are the only inputs. The two 0.5f values are the same for
     * every marker.
     */
    public f_2 createMarkerOptions(LatLng latLng, int pinResId) {
        f_2 markerOptions = new f_2();
        markerOptions.s(latLng);
        markerOptions.f = 0.5f;
        markerOptions.g_3 = 0.5f;
        markerOptions.e = AppUtils.createBitmapDescriptor(context, pinResId);
        return markerOptions;
    }

    public g.i.a.b.i.h.c createCircleOptions(LatLng position, Incident incident) {
        g.i.a.b.i.h.c circleOptions = new g.i.a.b.i.h.c();
        circleOptions.b = position;
        // getRayon must hold a decimal number, or parseDouble throws NumberFormatException. A null
        // value throws NullPointerException.
        circleOptions.c = Double.parseDouble(incident.getRayon());
        circleOptions.d = 2.0F;
        Resources resources = context.getResources();
        // getEtat must parse as an int. State 2 gives grey, 3 gives green and anything else gives
        // orange, matching IncidentIconResolver.
        int state = Integer.parseInt(incident.getEtat());
        circleOptions.e = resources.getColor(state != 2 ? state != 3 ? R.color.colorOrange : R.color.colorGreen
                : R.color.colorGrey);
        Resources fillResources = context.getResources();
        int fillState = Integer.parseInt(incident.getEtat());
        // The fill uses the same state mapping as the stroke, but with the geofence colour
        // variants.
        circleOptions.f = fillResources.getColor(fillState != 2
                ? fillState != 3 ? R.color.colorGeofenceOrange : R.color.colorGeofenceGreen : R.color.colorGeofenceGrey);
        return circleOptions;
    }
}
