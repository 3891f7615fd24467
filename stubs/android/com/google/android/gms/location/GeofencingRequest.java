/*
 * STAND-IN for com.google.android.gms.location.GeofencingRequest (Play services geofencing).
 * Written for this app from its caller (GeofenceManager.addGeofences); not Google's code.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeofencingRequest {

    /**
     * Only the enter trigger exists in this stub; Play services also defines INITIAL_TRIGGER_EXIT
     * (2) and INITIAL_TRIGGER_DWELL (4), which the default of 5 combines with enter.
     */
    public static final int INITIAL_TRIGGER_ENTER = 1;

    private final List<Geofence> geofences;
    private final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = Collections.unmodifiableList(new ArrayList<>(geofences));
        this.initialTrigger = initialTrigger;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = 5; // ENTER | DWELL unless set

        public Builder() {
        }

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        /** Adds each non-null geofence of the list; a null list adds nothing. */
        public Builder addGeofences(List<Geofence> list) {
            if (list != null) {
                for (Geofence geofence : list) {
                    if (geofence != null) {
                        addGeofence(geofence);
                    }
                }
            }
            return this;
        }

        public Builder addGeofence(Geofence geofence) {
            if (geofence == null) {
                throw new NullPointerException("geofence can't be null.");
            }
            if (!(geofence instanceof CircularGeofence)) {
                throw new IllegalArgumentException("Geofence must be created using Geofence.Builder.");
            }
            geofences.add(geofence);
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(geofences, initialTrigger);
        }
    }
}
