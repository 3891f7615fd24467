/*
 * STAND-IN helper for com.google.android.gms.location (Play services geofencing): the value made
 * by Geofence.Builder. Written for this app; not Google's code.
 */
package com.google.android.gms.location;

final class CircularGeofence implements Geofence {

    private final String requestId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int transitionTypes;
    private final long expiration;

    CircularGeofence(String requestId, double latitude, double longitude, float radius,
                     int transitionTypes, long expiration) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expiration = expiration;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public int getTransitionTypes() {
        return transitionTypes;
    }

    @Override
    public long getExpirationTime() {
        return expiration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Geofence && requestId.equals(((Geofence) o).getRequestId());
    }

    @Override
    public int hashCode() {
        return requestId.hashCode();
    }

    @Override
    public String toString() {
        // Coordinates print as raw doubles with no responsiveness or dwell fields, unlike Play
        // services, which formats them to six decimals and lists those fields.
        return "Geofence[CIRCLE id:" + requestId + " transitions:" + transitionTypes
                + " " + latitude + ", " + longitude + " " + radius + "m @" + expiration + "]";
    }
}
