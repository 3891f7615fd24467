/*
 * STAND-IN for com.github.johnpersano.supertoasts.library.SuperToast (SuperToasts, which no package
 * registry serves). Written for this app from its caller (NotificationHelper.showAccessibleSnackbar);
 * not the library's code. show() puts up a real android.widget.Toast with the text at the asked
 * gravity (so Robolectric's ShadowToast sees it) and announces the text to accessibility services.
 */
package com.github.johnpersano.supertoasts.library;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;
import android.widget.Toast;

public class SuperToast {

    private final Context context;
    private CharSequence text = "";
    private int duration = Style.DURATION_MEDIUM;
    private int frame = Style.FRAME_LOLLIPOP;
    private int color;
    private int textColor;
    private boolean hasColor;
    private boolean hasTextColor;
    private int gravity = -1;

    public SuperToast(Context context) {
        this.context = context;
    }

    public SuperToast setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public SuperToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SuperToast setFrame(int frame) {
        this.frame = frame;
        return this;
    }

    public SuperToast setColor(int color) {
        this.color = color;
        this.hasColor = true;
        return this;
    }

    public SuperToast setTextColor(int textColor) {
        this.textColor = textColor;
        this.hasTextColor = true;
        return this;
    }

    public SuperToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public int getDuration() {
        return duration;
    }

    public int getFrame() {
        return frame;
    }

    public int getGravity() {
        return gravity;
    }

    public void show() {
        // Toast only knows two lengths: durations of 3.5 s and more map to LONG.
        Toast toast = Toast.makeText(context, text, duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        View view = toast.getView(); // null for plain text toasts on API 30+
        if (view != null) {
            if (hasColor) {
                view.setBackgroundColor(color);
            }
            if (hasTextColor) {
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) {
                    message.setTextColor(textColor);
                }
            }
        }
        toast.show();
        announce();
    }

    private void announce() {
        AccessibilityManager manager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setClassName(getClass().getName());
        event.setPackageName(context.getPackageName());
        event.getText().add(text);
        manager.sendAccessibilityEvent(event);
    }
}
