/*
 * STAND-IN for com.google.android.gms.maps.CameraUpdate (Google Maps). Written for this app from
 * its callers; not Google's code. A camera move that GoogleMap.moveCamera/animateCamera applies.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    /** The camera position after this update, starting from {@code current}. */
    CameraPosition applyTo(CameraPosition current) {
        return position;
    }

    @Override
    public String toString() {
        return "CameraUpdate{" + position + "}";
    }
}
