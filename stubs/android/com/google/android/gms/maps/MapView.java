/*
 * STAND-IN for com.google.android.gms.maps.MapView (Google Maps renders with Play services, absent
 * here). Written for this app from its caller (TrackIncidentListAdapter); not Google's code. A
 * FrameLayout usable in layouts; after onCreate, getMapAsync hands the callback, on the main
 * looper, this view's stand-in GoogleMap, which keeps what the code draws.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private GoogleMap map;
    private boolean resumed;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Creates the map; callbacks asked for before this get it now. */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(getContext().getApplicationContext());
        }
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    public void onResume() {
        resumed = true;
    }

    /** Stand-in read-back: whether onResume was called. */
    public boolean isResumed() {
        return resumed;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (map == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(ready);
            }
        });
    }
}
