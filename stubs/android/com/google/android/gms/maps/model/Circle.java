/*
 * STAND-IN for com.google.android.gms.maps.model.Circle (Google Maps). Written for this app from
 * its callers (AppUtils.getZoomLevel, TrackIncidentListAdapter); not Google's code. A circle drawn
 * on a stand-in GoogleMap.
 */
package com.google.android.gms.maps.model;

public final class Circle {

    private final CircleOptions options;

    /** Made by GoogleMap.addCircle. */
    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    /** Radius in metres. */
    public double getRadius() {
        return options.getRadius();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    @Override
    public String toString() {
        return "Circle{" + options.getCenter() + ", radius=" + options.getRadius() + "}";
    }
}
