/*
 * STAND-IN for com.google.android.gms.maps.model.Marker (Google Maps). Written for this app from
 * its callers; not Google's code. A marker placed on a stand-in GoogleMap.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /** Stand-in read-back: the icon the marker was given, or null for the default pin. */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    @Override
    public String toString() {
        return "Marker{" + options.getPosition() + ", title=" + options.getTitle() + "}";
    }
}
