/*
 * Handles the login response and drives the next step of sign-in on the LoginActivity carried by
 * LoginCredentials. A rejected login shows the credentials error and the help link, and keeps the
 * typed identifier in AppState.login. An accepted login stores the tokens and the referent flag in
 * AppConfig and builds a device description. It then either sends the configuration request with a
 * ConfigurationCallback or first fetches the Firebase instance id through LoginTokenListener. The
 * saved username preference is updated only on success.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import app.ui.callbacks.LoginConfigurationListener;
import app.ui.callbacks.LoginCredentials;
import app.ui.callbacks.LoginTokenListener;
import app.text.helpers.StringHelper;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.models.Login.Login;
import app.api.ApiRequestHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tools.logging.Logger;

public final class LoginCallback implements Callback<Login> {
    /**
     * Supplies the activity whose views are updated and the username saved after a successful
     * login. When it is null, the response is only logged.
     */
    private final LoginCredentials loginCallback;

    private final Context context;

    /**
     * @param loginCallback
     *         login data
     * @param context
     *         context
     */
    public LoginCallback(final LoginCredentials loginCallback, final Context context) {
        this.loginCallback = loginCallback;
        this.context = context;
    }

    /**
     * @param call
     *         call
     * @param response
     *         response
     */
    @Override
    public void onResponse(final Call<Login> call, final Response<Login> response) {
        Log.e("AppRequest", "getLogin onResponse");
        if (response.body() == null) {
            Log.e("AppRequest", "getLogin onResponse vide");
            return;
        }

        if (loginCallback != null) {
            Log.e("AppRequest", "getLogin onResponse callback not null");
            final Login login = response.body();
            final LoginActivity activity = loginCallback.activity;
            final String username = loginCallback.username;
            // Both branches re-enable the login button, so the user can try again whatever the
            // outcome.
            if (!login.getSuccess()) {
                activity.error.setText(R.string.login_error_incorrect_credentials);
                activity.need_help.setVisibility(View.VISIBLE);
                // Keep the rejected identifier for later use
                AppState.login = activity.username.getText().toString();
                Logger.debug(StringHelper.newBuilder("Dev - Mauvais mdp - on stock l'identifiant : ").append(AppState.login).toString());
                activity.login_button.setEnabled(true);
            } else {
                Log.e("getLogin", "success = true");
                // Stored before the configuration request, which must carry the new token.
                AppConfig.getInstance().token = login.getToken();
                AppConfig.getInstance().refreshToken = login.getRefreshToken();
                // loaded is true only when the roles list contains ROLE_CONNECT_REFERENT. For
                // example, roles [ROLE_USER] give false.
                AppConfig.getInstance().loaded = login.getUserRoles().contains("ROLE_CONNECT_REFERENT");
                Logger.debug("Dev - Login ok !");
                activity.login_button.setEnabled(true);
                // Holds the manufacturer, model and OS release. It is sent as the getConfiguration
                // body here, or handed to LoginTokenListener together with the instance-id fetch.
                final JsonObject device = new JsonObject();
                device.addProperty("Constructeur", Build.MANUFACTURER);
                device.addProperty("Reference", Build.MODEL);
                device.addProperty("Version", Build.VERSION.RELEASE);
                // A non-empty firebaseToken already held by the activity lets the configuration
                // request go out at once, with Token_Android added.
                if (!activity.firebaseToken.equals("")) {
                    device.addProperty("Token_Android", activity.firebaseToken);
                    final LoginConfigurationListener configurationListener = new LoginConfigurationListener(activity);
                    ApiRequestHelper.enqueue(ApiRequestHelper.getService().getConfiguration(device),
                            new ConfigurationCallback(activity, configurationListener));
                } else {
                    // No token yet: fetch it before sending the configuration request
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnSuccessListener(activity, new LoginTokenListener(activity, device));
                }
                // Only the username is kept. Any stored DEFAULT_PASSWORD is removed, and apply()
                // writes the change asynchronously.
                activity.preferences.edit().putString("DEFAULT_USERNAME", username).remove("DEFAULT_PASSWORD").apply();
            }
        }

        // This runs even when loginCallback is null, so a rejected login is always logged.
        if (!response.body().getSuccess()) {
            Log.e("AppRequest", "getLogin onResponse no success");
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<Login> call, final Throwable t) {
        // Uses the context passed at construction, so a failure is reported even when
        // loginCallback is null.
        Log.e("AppRequest", "getLogin onFailure");
        AppUtils.showDefaultError(context);
    }
}
