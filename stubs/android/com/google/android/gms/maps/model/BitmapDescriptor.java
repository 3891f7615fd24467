/*
 * STAND-IN for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps). Written for this
 * app from its callers; not Google's code. Holds the marker image: a bitmap or a drawable resource.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Stand-in read-back: the bitmap given to fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in read-back: the resource given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
