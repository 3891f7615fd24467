package fr.solmetra.connect.locations.geolocalisation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.JsonObject;

import timber.log.Timber;

/**
 * Service that stops listening for locations once built. It is built directly with a Context. The
 * position is read once, in the constructor, from the last known fix. The listener callbacks below
 * are empty, so later updates never change latitude or longitude.
 */
public class GPSTracker extends Service implements LocationListener {

    /**
     * Simple class name, used as the Log tag in getParamsPosition.
     */
    public final String tag = getClass().getSimpleName();

    public Context context;

    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public boolean hasLocation = false;

    public Location lastLocation;

    public double latitude;
    public double longitude;

    public final static int DEFAULT_ZERO = 0;

    public LocationManager locationManager;

    public GPSTracker(Context context) {

        this.context = context;

        // Any failure here, such as a missing location permission, is logged and clears
        // hasLocation, so no position is reported without coordinates read.
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                Timber.d("Sam - GPSTracker - getLocation() - getLocation: No network provider is enabled");
            } else {
                // This flag means a provider is enabled, not that a fix was found. With no
                // last-known location, latitude and longitude stay 0.0.
                this.hasLocation = true;

                // First get location from Network Provider
                if (networkEnabled) {
                    // Updates arrive at most every 60000 ms (60 s) and only after 10 m of
                    // movement.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);

                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // If GPS enabled and no location yet, get latitude/longitude using GPS Services
                if (gpsEnabled) {
                    // GPS is tried only when the network provider gave no last-known fix, so a
                    // network fix always takes precedence.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
                // The position is read once, above: the updates are not listened to any longer.
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            Timber.d("Sam - GPSTracker - getLocation() - catch - " + e.getMessage());
            e.printStackTrace();
            hasLocation = false;
        }
    }

    /**
     * Leaves every field at its default: no LocationManager and hasLocation false.
     * getParamsPosition then returns an empty Position.
     */
    public GPSTracker() {
    }

    /**
     * To get latitude
     * */
    public double getLatitude() {
        // Returns the stored fix when there is one, otherwise the cached value, which is 0.0 if
        // nothing was ever read.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }

        return latitude;
    }

    /**
     * To get longitude
     * */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }

        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Returning null refuses binding; this service is not meant to be bound.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public JsonObject getParamsPosition() {
        Log.i(tag, "getParamsPosition: " + String.valueOf(latitude).concat(",").concat(String.valueOf(longitude)));
        JsonObject jsonObject = new JsonObject();
        // Position is "lat,lon" from String.valueOf, e.g. 48.8566 and 2.3522 give
        // "48.8566,2.3522". It is the empty string when hasLocation is false.
        jsonObject.addProperty("Position", hasLocation ? String.valueOf(latitude).concat(",").concat(String.valueOf(longitude)) : "");
        return jsonObject;
    }

}
