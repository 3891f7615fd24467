/*
 * STAND-IN for com.google.android.gms.maps.GoogleMap (Google Maps renders with Play services,
 * absent here). Written for this app from its callers; not Google's code. Draws nothing: it KEEPS
 * what the code gives it (markers, circles, camera, style, map type, listeners) so the app's map
 * logic runs and tests can read it back through getMarkers(), getCircles(), getCameraPosition(),
 * getMapStyle(). Camera moves are instant: each fires move-started, move and idle listeners.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private MapStyleOptions mapStyle;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraMoveCanceledListener moveCanceledListener;
    private OnCameraIdleListener idleListener;

    /** Made by SupportMapFragment and MapView; the context is used for permission checks. */
    public GoogleMap(Context context) {
        this.context = context;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker and circle. */
    public final void clear() {
        markers.clear();
        circles.clear();
    }

    public final void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public final void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    private void applyCamera(CameraUpdate update) {
        if (update == null) {
            throw new NullPointerException("CameraUpdate must not be null.");
        }
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        cameraPosition = update.applyTo(cameraPosition);
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Applies a style; false when its JSON is not a style array (the map then keeps its previous
     * style). null removes the style.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            mapStyle = null;
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException e) {
            return false;
        }
        mapStyle = style;
        return true;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    /** Needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION, else throws SecurityException. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    /** Kept only: moves here are instant, so none is ever cancelled. */
    public final void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        moveCanceledListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    /** Stand-in read-back: the markers on the map, oldest first. */
    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Stand-in read-back: the circles on the map, oldest first. */
    public final List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    /** Stand-in read-back: the style last applied, or null. */
    public final MapStyleOptions getMapStyle() {
        return mapStyle;
    }
}
