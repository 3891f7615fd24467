/*
 * Registers the configured geofences with the Play services geofencing client and removes them,
 * using one cached PendingIntent aimed at GeofenceTransitionsIntentService. loadGeofences turns
 * each configuration entry into a Geofence and appends it to the geofences list, then removes what
 * is registered and adds the list again. Every add and remove task reports to onComplete, which
 * this class implements. Before resetting the shared action field to NONE, onComplete uses it to
 * tell a removal from other requests. A request is sent only when fine location permission is
 * granted.
 */
package app.geofence;

import timber.log.Timber;
import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Configuration.Geofences;
import fr.solmetra.connect.services.GeofenceTransitionsIntentService;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;

import app.callbacks.AppConfig;

import app.api.ApiRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the geofences to register and sends add and remove requests through geofenceClient. onComplete
 * handles completed requests and uses action to tell a removal apart from the others.
 */
@SuppressWarnings("deprecation")
public class GeofenceManager implements OnCompleteListener<Void> {

    /**
     * Appended to by loadGeofences and read by addGeofences, which skips null entries and copies
     * the rest into the request.
     */
    public List<Geofence> geofences;
    /**
     * One field shared by every outstanding request: removal paths set REMOVE before sending,
     * loadGeofences sets UPDATE, and onComplete resets it to NONE, so a completion sees whatever
     * value was set last, not necessarily the one its own request set.
     */
    public GeofenceAction action = GeofenceAction.NONE;
    public GeofencingClient geofenceClient;
    /**
     * Built on first use by getGeofencePendingIntent and reused for every add and remove, so
     * removals target the geofences added with it.
     */
    public PendingIntent pendingIntent;
    public Context context;

    public GeofenceManager(Context context) {
        this.context = context;
        this.geofences = new ArrayList<>();
        // The client is bound to the context given here, and every request in this class goes
        // through it.
        this.geofenceClient = LocationServices.getGeofencingClient(this.context);
    }

    /**
     * Runs for each add or remove task that registered this listener; on success it logs a debug
     * line unless action is REMOVE, and on failure it logs an error text.
     */
    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {
            if (this.action != GeofenceAction.REMOVE) {
                String message = "Sam - 2131951765";
                Timber.d(message);
            }
        }
        else {
            Exception e = task.getException();
            // An ApiException has its nested code turned into text by ApiRequestHelper.
            // Any other exception falls back to the geofencing_error_unknow string.
            String errorMessage = e instanceof ApiException ? ApiRequestHelper.getErrorString(this.context, ((ApiException)e).getStatusCode()) : this.context.getResources().getString(R.string.geofencing_error_unknow);
            Log.e("GeofenceManager", errorMessage);
        }
        // Reset after success or failure, so the next completion counts as a non-removal unless a
        // removal path sets REMOVE again first.
        this.action = GeofenceAction.NONE;
    }

    @SuppressWarnings({"MissingPermission"})
    public void addGeofences() {
        // Without fine location permission it logs and returns before building any request,
        // leaving geofences as it was.
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("GeofenceManager", "addGeofences::ACCESS_FINE_LOCATION : autorisation validé");
        }
        else {
            Log.e("GeofenceManager", "addGeofences::ACCESS_FINE_LOCATION : autorisation refusé");
            return;
        }

        // Null entries are dropped, so a list of three with one null registers two geofences; a
        // null or empty geofences field leaves geofenceList empty.
        List<Geofence> geofenceList = new ArrayList<>();
        if (this.geofences != null && !this.geofences.isEmpty()) {
            for (Geofence geofence : this.geofences) {
                if (geofence != null) {
                    geofenceList.add(geofence);
                }
            }
        }

        // debug log of the geofence list; geofences can be null here, so the log text falls back to "null".
        Logger.d(this.geofences == null ? "null" : this.geofences.toString());

        // The builder refuses an empty geofenceList ("No geofence has been added to this request.").
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofenceList)
                .build();
        // With INITIAL_TRIGGER_ENTER, an enter transition fires at once for any geofence the
        // device is already inside, delivered like later ones to GeofenceTransitionsIntentService
        // through the shared PendingIntent.
        Task<Void> task = this.geofenceClient.addGeofences(request, getGeofencePendingIntent());
        task.addOnCompleteListener(this);
    }

    @SuppressWarnings({"MissingPermission"})
    public void loadGeofences() {
        // A null list here makes the for loop throw NullPointerException; an empty list appends
        // nothing to geofences.
        List<Geofences> geofences = AppConfig.getInstance().geofences;
        for (Geofences item : geofences) {
            Log.e("GeofenceManager", "cleanGeofences");
            // This check sits inside the loop, so with permission a full removal request is sent
            // once per configuration entry, each time with action set to REMOVE.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.e("GeofenceManager", "ACCESS_FINE_LOCATION : autorisation validé");
                this.action = GeofenceAction.REMOVE;
                Task<Void> task = this.geofenceClient.removeGeofences(getGeofencePendingIntent());
                task.addOnCompleteListener(this);
            }
            else {
                Log.e("GeofenceManager", "ACCESS_FINE_LOCATION : autorisation refusé");
            }
            // Appended whether or not permission was granted; toGeofence builds the Geofence from
            // the configuration entry.
            this.geofences.add(item.toGeofence());
            Log.e("GeofenceManager", "Added geofence id " + item.getAdresse() + " " +
                    item.getAdresseRapide());
        }

        // Tests the whole geofences field, including entries appended by earlier calls, not only
        // those from this call.
        if (this.geofences.size() > 0){
            // Since action is set to UPDATE right here, the UPDATE branch is the one taken:
            // removeGeofences and then addGeofences, each checking permission again.
            this.action = GeofenceAction.UPDATE;
            if (this.action == GeofenceAction.ADD) {
                Log.e("PendingGeofenceTask", "addGeofences");
                this.addGeofences();
            } else if (this.action == GeofenceAction.REMOVE) {
                Log.e("PendingGeofenceTask", "removeGeofences");
                this.removeGeofences();
            } else if (this.action == GeofenceAction.UPDATE) {
                Log.e("PendingGeofenceTask", "updateGeofences");
                this.removeGeofences();
                this.addGeofences();
            }
        } else{
            Log.e("GeofenceManager", "loadGeofence: list is empty");
        }
    }

    public void removeGeofences() {
        Log.e("GeofenceManager", "removeGeofences");
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("GeofenceManager", "removeGeofences::ACCESS_FINE_LOCATION : autorisation validé");
        }
        else {
            Log.e("GeofenceManager", "removeGeofences::ACCESS_FINE_LOCATION : autorisation refusé");
            return;
        }
        // Set before the request, so onComplete does not log the success message for this removal.
        this.action = GeofenceAction.REMOVE;
        // Removes every geofence registered with the shared PendingIntent, not just those now in
        // the geofences list.
        Task<Void> v = this.geofenceClient.removeGeofences(getGeofencePendingIntent());
        v.addOnCompleteListener(this);
    }

    public PendingIntent getGeofencePendingIntent() {
        if (this.pendingIntent != null) {
            return this.pendingIntent;
        }
        Log.e("GeofenceManager", "getGeofencePendingIntent: start service");
        Intent intent = new Intent(this.context, GeofenceTransitionsIntentService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching system PendingIntent for
        // this service and updates its extras rather than creating a separate one.
        return this.pendingIntent = PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * REMOVE, UPDATE and NONE are assigned in this class, and onComplete tests only for REMOVE.
     */
    public enum GeofenceAction {
        ADD,
        REMOVE,
        UPDATE,
        NONE
    }
}
