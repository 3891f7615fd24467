/*
 * STAND-IN for com.google.android.gms.location.Geofence (geofencing is a Play services device
 * service, absent here). Written for this app from its callers (Geofences.toGeofence,
 * GeofenceManager, GeofenceTransitionsIntentService); not Google's code.
 */
package com.google.android.gms.location;

public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;
    /**
     * Play services also defines GEOFENCE_TRANSITION_DWELL (4) with a loitering delay; this stub
     * has neither.
     */
    int GEOFENCE_TRANSITION_EXIT = 2;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    int getTransitionTypes();

    /** Duration in milliseconds given to the builder; NEVER_EXPIRE for none. */
    long getExpirationTime();

    final class Builder {
        private String requestId;
        private int transitionTypes;
        private boolean regionSet;
        private double latitude;
        private double longitude;
        private float radius;
        private long expiration = NEVER_EXPIRE;

        public Builder() {
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.regionSet = true;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            // Keeps the duration itself, unlike Play services, which stores the elapsed-realtime
            // clock plus the duration, so its getExpirationTime gives a deadline.
            this.expiration = durationMillis < 0 ? NEVER_EXPIRE : durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if (!regionSet) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
                throw new IllegalArgumentException("invalid latitude/longitude: " + latitude + ", " + longitude);
            }
            if (radius <= 0) {
                throw new IllegalArgumentException("invalid radius: " + radius);
            }
            return new CircularGeofence(requestId, latitude, longitude, radius, transitionTypes, expiration);
        }
    }
}
