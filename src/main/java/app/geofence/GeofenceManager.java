package app.geofence;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.Configuration.Geofences;
import fr.solmetra.connect.services.GeofenceTransitionsIntentService;

import g.i.a.b.g.f.z;
import g.i.a.b.h.b;
import g.i.a.b.h.c;
import g.i.a.b.h.e_2;
import g.i.a.b.m.d_2;
import g.i.a.b.m.f0;
import g.i.a.b.m.i_2;
import g.i.a.b.m.k_2;

import app.callbacks.AppConfig;

import shared.helpers.ApiRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the geofences to register and sends add and remove requests through geofenceClient. a()
 * handles completed requests and uses action to tell a removal apart from the others.
 */
@SuppressWarnings("deprecation")
public class GeofenceManager implements d_2<Void> {

    public List<b> geofences;
    public GeofenceAction action = GeofenceAction.NONE;
    public c geofenceClient;
    public PendingIntent pendingIntent;
    public Context context;

    public GeofenceManager(Context context) {
        this.context = context;
        this.geofences = new ArrayList<>();
        this.geofenceClient = new c(this.context);
    }

    /**
     * action is shared by every pending request and is reset to NONE on each completion. If a
     * remove and an add are both in flight, whichever finishes first clears it, and the other is
     * then not treated as a removal.
     */
    @Override
    public void a(i_2<Void> task) {

        if (task.n()) {
            if (this.action != GeofenceAction.REMOVE) {
                String message = "Sam - 2131951765";
                r.a.a.b(message);
            }
        }
        else {
            Exception e = task.i();
            // A g.i.a.b.d.l.b exception has its nested code turned into text by ApiRequestHelper.
            // Any other exception falls back to the geofencing_error_unknow string.
            String errorMessage = e instanceof g.i.a.b.d.l.b ? ApiRequestHelper.getErrorString(this.context, ((g.i.a.b.d.l.b)e).b.c) : this.context.getResources().getString(R.string.geofencing_error_unknow);
            Log.e("GeofenceManager", errorMessage);
        }
        this.action = GeofenceAction.NONE;
    }

    @SuppressWarnings({"MissingPermission"})
    public void addGeofences() {
        // Without fine-location permission, no request is built and geofences is left untouched.
        if (e.i.c.a.a(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("GeofenceManager", "addGeofences::ACCESS_FINE_LOCATION : autorisation validé");
        }
        else {
            Log.e("GeofenceManager", "addGeofences::ACCESS_FINE_LOCATION : autorisation refusé");
            return;
        }

        List<z> geofenceList = new ArrayList<>();
        // geofences may be null, empty or hold nulls, and each of these contributes nothing to
        // geofenceList.
        if (this.geofences != null && !this.geofences.isEmpty()) {
            for (b geofence : this.geofences) {
                if (geofence != null) {
                    g.h.a.a.a.a.i(geofence, "geofence can't be null.");
                    g.h.a.a.a.a.b(geofence instanceof z, "Geofence must be created using Geofence.Builder.");
                    // Every entry must be a z, because otherwise this cast throws
                    // ClassCastException.
                    geofenceList.add((z) geofence);
                }
            }
        }

        // debug log of the geofence list through the logger's printer, consuming any one-shot tag
        g.l.a.c printer = g.l.a.b.a;
        // geofences can be null here, so the log text falls back to "null".
        String message = this.geofences == null ? "null" : this.geofences.toString();
        synchronized (printer) {
            // The tag is read and removed under the printer's lock, so only this message uses it.
            String tag = printer.a_4.get();
            if (tag != null) {
                printer.a_4.remove();
            }
            printer.a(3, tag, message, null);
        }

        // geofenceList is empty whenever no non-null entry was found, and this check then receives
        // false.
        g.h.a.a.a.a.b(!geofenceList.isEmpty(), "No geofence has been added to this request.");
        // Add and remove requests both pass the single PendingIntent cached by
        // getGeofencePendingIntent.
        f0<Void> task = (f0<Void>) this.geofenceClient.c(new e_2(geofenceList, 1, ""), getGeofencePendingIntent());
        task.b(k_2.a, this);
    }

    @SuppressWarnings({"MissingPermission"})
    public void loadGeofences() {
        // Each configured geofence is converted and appended to geofences, which is not cleared
        // first.
        List<Geofences> geofences = AppConfig.getInstance().geofences;
        for (Geofences item : geofences) {
            Log.e("GeofenceManager", "cleanGeofences");
            if (e.i.c.a.a(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.e("GeofenceManager", "ACCESS_FINE_LOCATION : autorisation validé");
                // With permission, one removal request is issued per configuration item, and each
                // one marks action as REMOVE.
                this.action = GeofenceAction.REMOVE;
                f0<Void> task = (f0<Void>) this.geofenceClient.d(getGeofencePendingIntent());
                task.b(k_2.a, this);
            }
            else {
                Log.e("GeofenceManager", "ACCESS_FINE_LOCATION : autorisation refusé");
            }
            // Appended whether or not the permission check above passed.
            this.geofences.add(item.toGeofence());
            Log.e("GeofenceManager", "Added geofence id " + item.getAdresse() + " " +
                    item.getAdresseRapide());
        }

        if (this.geofences.size() > 0){
            // action is set to UPDATE just before the chain, so the UPDATE branch runs: remove
            // first, then add.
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
        if (e.i.c.a.a(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("GeofenceManager", "removeGeofences::ACCESS_FINE_LOCATION : autorisation validé");
        }
        else {
            Log.e("GeofenceManager", "removeGeofences::ACCESS_FINE_LOCATION : autorisation refusé");
            return;
        }
        // Set before the request, so a() does not log the success message for this removal.
        this.action = GeofenceAction.REMOVE;
        f0<Void> v = (f0<Void>) this.geofenceClient.d(getGeofencePendingIntent());
        v.b(k_2.a, this);
    }

    public PendingIntent getGeofencePendingIntent() {
        // Built once and reused, so every request refers to the same PendingIntent.
        if (this.pendingIntent != null) {
            return this.pendingIntent;
        }
        Log.e("GeofenceManager", "getGeofencePendingIntent: start service");
        Intent intent = new Intent(this.context, GeofenceTransitionsIntentService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT returns a matching existing PendingIntent with
        // its extras replaced.
        return this.pendingIntent = PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public enum GeofenceAction {
        ADD,
        REMOVE,
        UPDATE,
        NONE
    }
}
