/*
 * STAND-IN for com.google.android.gms.location.GeofenceStatusCodes (Play services geofencing).
 * Written for this app from ApiRequestHelper.getErrorString's codes; not Google's code.
 */
package com.google.android.gms.location;

public final class GeofenceStatusCodes {

    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;

    private GeofenceStatusCodes() {
    }
}
