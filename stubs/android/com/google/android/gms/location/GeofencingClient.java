/*
 * STAND-IN for com.google.android.gms.location.GeofencingClient (geofencing is a Play services
 * device service, absent here). Written for this app from its caller (GeofenceManager); not
 * Google's code. Registered geofences live in a process-wide registry, readable by tests with
 * getRegisteredGeofences(); requests complete at once with a Task from play-services-tasks. Like
 * the device service, it allows 100 geofences and 5 PendingIntents per app, and needs
 * ACCESS_FINE_LOCATION to add. sendTransition(...) plays the device: it sends the PendingIntent
 * registered for the given ids with a GeofencingEvent in its extras.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofencingClient {

    private static final int MAX_GEOFENCES = 100;
    private static final int MAX_PENDING_INTENTS = 5;

    /** request id -> registration, in insertion order. */
    private static final Map<String, Registration> REGISTRY = new LinkedHashMap<>();

    private static final class Registration {
        final Geofence geofence;
        final PendingIntent pendingIntent;

        Registration(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }

    /** The application the registry belongs to; a new one (a new Robolectric test) starts empty. */
    private static Context registryOwner;

    private final Context context;

    public GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (REGISTRY) {
            if (registryOwner != this.context) {
                REGISTRY.clear();
                registryOwner = this.context;
            }
        }
    }

    /** Registers the request's geofences (same ids replace earlier ones). */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Geofencing needs ACCESS_FINE_LOCATION");
        }
        synchronized (REGISTRY) {
            Map<String, Registration> next = new LinkedHashMap<>(REGISTRY);
            for (Geofence geofence : request.getGeofences()) {
                next.remove(geofence.getRequestId());
                next.put(geofence.getRequestId(), new Registration(geofence, pendingIntent));
            }
            Set<PendingIntent> intents = new HashSet<>();
            for (Registration r : next.values()) {
                intents.add(r.pendingIntent);
            }
            if (next.size() > MAX_GEOFENCES) {
                return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES)));
            }
            if (intents.size() > MAX_PENDING_INTENTS) {
                return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS)));
            }
            REGISTRY.clear();
            REGISTRY.putAll(next);
        }
        return Tasks.forResult(null);
    }

    /** Removes every geofence registered with this PendingIntent. */
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (REGISTRY) {
            REGISTRY.values().removeIf(r -> r.pendingIntent.equals(pendingIntent));
        }
        return Tasks.forResult(null);
    }

    /** Stand-in read-back: the geofences now registered, oldest first. */
    public static List<Geofence> getRegisteredGeofences() {
        synchronized (REGISTRY) {
            List<Geofence> list = new ArrayList<>();
            for (Registration r : REGISTRY.values()) {
                list.add(r.geofence);
            }
            return list;
        }
    }

    /** Stand-in read-back: the PendingIntent registered for a geofence id, or null. */
    public static PendingIntent getPendingIntent(String requestId) {
        synchronized (REGISTRY) {
            Registration r = REGISTRY.get(requestId);
            return r == null ? null : r.pendingIntent;
        }
    }

    /** Stand-in host hook: forgets every registration (between tests). */
    public static void clearRegistry() {
        synchronized (REGISTRY) {
            REGISTRY.clear();
        }
    }

    static Geofence findRegistered(String requestId) {
        synchronized (REGISTRY) {
            Registration r = REGISTRY.get(requestId);
            return r == null ? null : r.geofence;
        }
    }

    /**
     * Stand-in host hook, playing the device: sends the PendingIntent of each registered id with a
     * GeofencingEvent for {@code transition} (one send per PendingIntent, with its own ids).
     * Unregistered ids, and geofences whose transition types exclude it, are skipped. Returns the
     * number of intents sent.
     */
    public static int sendTransition(Context context, int transition, Location location, String... requestIds)
            throws PendingIntent.CanceledException {
        Map<PendingIntent, List<String>> byIntent = new LinkedHashMap<>();
        synchronized (REGISTRY) {
            for (String id : requestIds) {
                Registration r = REGISTRY.get(id);
                // Only geofences that asked for this kind of transition get it.
                if (r != null && (r.geofence.getTransitionTypes() & transition) != 0) {
                    List<String> ids = byIntent.get(r.pendingIntent);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        byIntent.put(r.pendingIntent, ids);
                    }
                    ids.add(id);
                }
            }
        }
        for (Map.Entry<PendingIntent, List<String>> e : byIntent.entrySet()) {
            Intent fillIn = GeofencingEvent.buildIntent(transition, location,
                    e.getValue().toArray(new String[0]));
            e.getKey().send(context, 0, fillIn);
        }
        return byIntent.size();
    }
}
