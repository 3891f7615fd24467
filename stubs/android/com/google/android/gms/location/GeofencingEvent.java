/*
 * STAND-IN for com.google.android.gms.location.GeofencingEvent (Play services geofencing). Written
 * for this app from its caller (GeofenceTransitionsIntentService); not Google's code. It reads the
 * error code, the transition, the triggering geofence ids and location from the intent extras that
 * buildIntent / buildErrorIntent write (GeofencingClient.sendTransition uses them too).
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeofencingEvent {

    static final String EXTRA_ERROR_CODE = "com.google.android.gms.location.stand_in.ERROR_CODE";
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.stand_in.TRANSITION";
    static final String EXTRA_IDS = "com.google.android.gms.location.stand_in.GEOFENCE_IDS";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.stand_in.LOCATION";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> geofences, Location location) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = geofences;
        this.triggeringLocation = location;
    }

    /** The event in the intent, or null for a null intent. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        List<Geofence> geofences = null;
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_IDS);
        if (ids != null) {
            geofences = new ArrayList<>();
            for (String id : ids) {
                Geofence known = GeofencingClient.findRegistered(id);
                // An id no longer registered still reaches the app, with only its id known.
                geofences.add(known != null ? known
                        : new CircularGeofence(id, 0, 0, 0, transition, Geofence.NEVER_EXPIRE));
            }
        }
        Location location = intent.getParcelableExtra(EXTRA_LOCATION);
        return new GeofencingEvent(errorCode, transition, geofences, location);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    /** A GeofenceStatusCodes value, or -1 when there is no error. */
    public int getErrorCode() {
        return errorCode;
    }

    /** GEOFENCE_TRANSITION_ENTER or _EXIT, or -1 for an error event. */
    public int getGeofenceTransition() {
        return transition;
    }

    /** The geofences that triggered, or null for an error event. */
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }

    /**
     * Stand-in host hook: an intent (or a fill-in for a PendingIntent) carrying a transition event
     * for the given geofence ids. {@code location} may be null.
     */
    public static Intent buildIntent(int transition, Location location, String... requestIds) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TRANSITION, transition);
        intent.putStringArrayListExtra(EXTRA_IDS, new ArrayList<>(Arrays.asList(requestIds)));
        if (location != null) {
            intent.putExtra(EXTRA_LOCATION, location);
        }
        return intent;
    }

    /** Stand-in host hook: an intent carrying an error event (a GeofenceStatusCodes value). */
    public static Intent buildErrorIntent(int errorCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        return intent;
    }
}
