/*
 * STAND-IN for com.google.firebase.messaging.RemoteMessage (FCM). Written for this app from its
 * caller (MyFirebaseMessagingService); not Firebase's code.
 * Build one from a Bundle: "from" is the sender, "gcm.notification.title" / "gcm.notification.body"
 * make the notification part, keys starting "google." or "gcm." are reserved, and every other string
 * value is a data entry. Or use new RemoteMessage.Builder(to).addData(k, v).build().
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    static final String KEY_FROM = "from";
    static final String KEY_TO = "google.to";
    static final String KEY_TITLE = "gcm.notification.title";
    static final String KEY_BODY = "gcm.notification.body";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    public String getTo() {
        return bundle.getString(KEY_TO);
    }

    /** The data payload: every string entry of the bundle that is not a reserved key. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.equals(KEY_FROM) && !key.equals("collapse_key")
                        && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        String title = bundle.getString(KEY_TITLE);
        String body = bundle.getString(KEY_BODY);
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            if (to == null || to.isEmpty()) {
                throw new IllegalArgumentException("Invalid to: " + to);
            }
            bundle.putString(KEY_TO, to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        /** Replaces the whole data payload. */
        public Builder setData(Map<String, String> data) {
            for (String key : new java.util.ArrayList<>(bundle.keySet())) {
                if (!key.startsWith("google.") && !key.startsWith("gcm.")) {
                    bundle.remove(key);
                }
            }
            for (Map.Entry<String, String> e : data.entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
