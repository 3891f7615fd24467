/*
 * When the Firebase instance ID lookup succeeds, adds the token to the login payload and requests
 * the user's configuration, passing a LoginConfigurationCallback along for the next step.
 */
package app.ui.callbacks;

import app.api.ApiRequestHelper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;

import app.api.ApiService;
import app.callbacks.AppRequests;
import app.callbacks.ConfigurationCallback;

import fr.solmetra.connect.activities.LoginActivity;

import java.util.Objects;

public final class LoginTokenListener implements OnSuccessListener<InstanceIdResult> {
    public final LoginActivity activity;
    public final JsonObject tokenPayload;

    public LoginTokenListener(LoginActivity activity, JsonObject tokenPayload) {
        this.activity = activity;
        this.tokenPayload = tokenPayload;
    }

    @Override
    public final void onSuccess(InstanceIdResult obj) {
        LoginActivity loginActivity = activity;
        JsonObject jsonObject = tokenPayload;
        InstanceIdResult tokenResult = obj;
        Objects.requireNonNull(loginActivity);
        // The payload object is changed in place, and the token is added under Token_Android
        // before the request is built from it.
        jsonObject.addProperty("Token_Android", tokenResult.getToken());
        // This callback reaches the request only inside the ConfigurationCallback, which also
        // receives the login activity.
        LoginConfigurationCallback configurationCallback = new LoginConfigurationCallback(loginActivity);
        ApiService apiService = AppRequests.service;
        // The configuration request is queued asynchronously through the service from
        // ApiRequestHelper.
        ApiRequestHelper.enqueue(ApiRequestHelper.getService().getConfiguration(jsonObject), new ConfigurationCallback(loginActivity, configurationCallback));
    }
}
