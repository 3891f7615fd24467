/*
 * STAND-IN for com.google.android.gms.maps.MapsInitializer (Google Maps). Written for this app from
 * its callers (AppUtils, TrackIncidentListAdapter); not Google's code. Nothing needs loading here,
 * so it only records that the maps API was initialised.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    /** ConnectionResult.SUCCESS. */
    private static final int SUCCESS = 0;

    private static volatile boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        initialized = true;
        return SUCCESS;
    }

    /** Stand-in read-back: whether initialize was called in this process. */
    public static boolean isInitialized() {
        return initialized;
    }
}
