/*
 * STAND-IN for com.google.android.gms.location.LocationServices (Play services location). Written
 * for this app from its caller (GeofenceManager); not Google's code.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
