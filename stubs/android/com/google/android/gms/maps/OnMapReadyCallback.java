/*
 * STAND-IN for com.google.android.gms.maps.OnMapReadyCallback (Google Maps). Written for this app
 * from its implementers; not Google's code.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
