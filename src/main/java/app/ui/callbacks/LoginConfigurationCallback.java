/*
 * Runs once the configuration has loaded after login: opens the home screen, closes the login
 * screen, sends the device position to the server and loads geofences.
 */
package app.ui.callbacks;

import app.api.ApiRequestHelper;
import android.app.Activity;
import android.content.Intent;

import app.api.ConfigurationListener;
import app.callbacks.AppRequests;
import app.callbacks.PositionUpdateCallback;
import app.geofence.GeofenceManager;
import app.location.GpsTrackerInitializer;

import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.locations.geolocalisation.GPSTracker;
import fr.solmetra.connect.models.Configuration.Configuration;

import java.util.Objects;

public final class LoginConfigurationCallback implements ConfigurationListener {
    public final LoginActivity activity;

    public LoginConfigurationCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigurationLoaded(Configuration configuration) {
        Activity loginActivity = activity;
        Objects.requireNonNull(loginActivity);
        // The home screen starts before finish, so the task never ends up with no activity.
        loginActivity.startActivity(new Intent(loginActivity, HomeFragmentActivity.class));
        loginActivity.finish();
        // The tracker is built from the login activity right after finish; finish only schedules
        // destruction, so the activity still works as a context here.
        GPSTracker tracker = new GPSTracker(loginActivity);
        GpsTrackerInitializer initializer = GpsTrackerInitializer.instance;
        // The position update is queued asynchronously, and its response goes to
        // PositionUpdateCallback with the shared initializer and this tracker.
        ApiRequestHelper.enqueue(AppRequests.service.updatePosition(tracker.getParamsPosition()), new PositionUpdateCallback(initializer, tracker));
        // Geofence loading starts straight away and does not wait for the position request.
        new GeofenceManager(loginActivity).loadGeofences();
    }
}
