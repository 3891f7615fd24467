/*
 * STAND-IN for com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceSelectionListener (Mapbox
 * places plugin). Written for this app from its implementer (DeclareIncidentAddressActivity); not
 * Mapbox's code.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.ui;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

public interface PlaceSelectionListener {
    void onPlaceSelected(CarmenFeature carmenFeature);

    void onCancel();
}
