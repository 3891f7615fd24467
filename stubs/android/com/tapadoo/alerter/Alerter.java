/*
 * STAND-IN for com.tapadoo.alerter.Alerter (Tapadoo Alerter, which no package registry serves).
 * Written for this app from its callers (BaseActivity, NotificationHelper, IncidentSavedCallback);
 * not the library's code. The banner is a real Alert view added at the top of the activity's decor
 * view and removed after the duration, so tests find its texts in the view hierarchy.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public final class Alerter {

    static final long DEFAULT_DURATION = 3000L;

    private final Activity activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    /** Starts a new banner for the activity; a banner still on screen there is removed first. */
    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof Alert) {
                decor.removeViewAt(i);
            }
        }
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        alert.setTitle(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.setText(text);
        return this;
    }

    public Alerter setIcon(int drawableRes) {
        alert.setIcon(drawableRes);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public Alerter setDuration(long millis) {
        alert.setDuration(millis);
        return this;
    }

    /** Adds the banner on top of the activity's content; it removes itself after its duration. */
    public Alert show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(alert, params);
        alert.bringToFront();
        final Alert shown = alert;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.hide();
            }
        }, alert.getDuration());
        return alert;
    }
}
