/*
 * STAND-IN for com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions (Mapbox places
 * plugin: pre-AndroidX and needs Mapbox's servers). Written for this app from its caller
 * (DeclareIncidentAddressActivity); not Mapbox's code. Parcelable, as it travels in the fragment's
 * arguments.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.geojson.Point;

/**
 * Holds only a search hint and a proximity point and can be parcelled; the Mapbox plugin's
 * PlaceOptions also takes further search settings such as result limit, country and language,
 * which this stub lacks.
 */
public final class PlaceOptions implements Parcelable {

    private final String hint;
    private final Point proximity;

    private PlaceOptions(String hint, Point proximity) {
        this.hint = hint;
        this.proximity = proximity;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The search field's hint, or null. */
    public String hint() {
        return hint;
    }

    /** The point results should be near, or null. */
    public Point proximity() {
        return proximity;
    }

    public static final class Builder {
        private String hint;
        private Point proximity;

        Builder() {
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder proximity(Point proximity) {
            this.proximity = proximity;
            return this;
        }

        public PlaceOptions build() {
            return new PlaceOptions(hint, proximity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hint);
        dest.writeInt(proximity == null ? 0 : 1);
        if (proximity != null) {
            dest.writeDouble(proximity.longitude());
            dest.writeDouble(proximity.latitude());
        }
    }

    public static final Creator<PlaceOptions> CREATOR = new Creator<PlaceOptions>() {
        @Override
        public PlaceOptions createFromParcel(Parcel in) {
            String hint = in.readString();
            Point proximity = null;
            if (in.readInt() == 1) {
                double longitude = in.readDouble();
                proximity = Point.fromLngLat(longitude, in.readDouble());
            }
            return new PlaceOptions(hint, proximity);
        }

        @Override
        public PlaceOptions[] newArray(int size) {
            return new PlaceOptions[size];
        }
    };
}
