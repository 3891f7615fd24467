/*
 * A shared ReadyListener whose onReady only reads GPSTracker.DEFAULT_ZERO into a local that is
 * never used.
 */
package app.location;

import fr.solmetra.connect.locations.geolocalisation.GPSTracker;

import app.api.ReadyListener;

public final class GpsTrackerInitializer implements ReadyListener {
    public static final GpsTrackerInitializer instance = new GpsTrackerInitializer();

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public final void onReady() {
        int unused = GPSTracker.DEFAULT_ZERO;
    }
}
