/*
 * STAND-IN for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID needs Google's
 * servers). Written for this app from its callers (LoginActivity, LoginCallback); not Firebase's
 * code. The instance id and the push token are made on the device (random UUIDs) and kept in
 * SharedPreferences, so they stay the same across calls and restarts.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    static final String PREFS = "com.google.firebase.iid.stand_in";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp (FirebaseApp.initializeApp must have run). */
    public static synchronized FirebaseInstanceId getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    /** A completed task holding this device's id and token, made on first use. */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        String token = prefs.getString(KEY_TOKEN, null);
        if (id == null || token == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            token = id + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).apply();
        }
        final String resultId = id;
        final String resultToken = token;
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getId() {
                return resultId;
            }

            @Override
            public String getToken() {
                return resultToken;
            }
        });
    }
}
