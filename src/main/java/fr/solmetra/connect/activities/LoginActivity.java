/*
 * Runs the login screen. onCreate binds the views, pre-fills the user name saved under
 * DEFAULT_USERNAME in the "VAR" preferences and starts an asynchronous fetch of the Firebase
 * instance token into firebaseToken. Pressing login, which is wired in the view binding, clears
 * the error and then either requests the fine-location permission or, when it is held, resets
 * AppConfig's token, checks connectivity and enqueues the getLogin call with a LoginCallback. The
 * enter-key listeners on both fields are also built with this activity.
 */
package fr.solmetra.connect.activities;

import app.api.ApiRequestHelper;
import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import fr.solmetra.connect.R;

import pub.devrel.easypermissions.AfterPermissionGranted;

import app.ui.callbacks.LoginCredentials;
import app.ui.callbacks.LoginEditorActionListener;
import app.ui.callbacks.LoginEnterKeyListener;
import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.BaseActivity;
import app.callbacks.LoginCallback;
import app.api.ApiService;

import java.util.Objects;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_username)
    public EditText username;

    @BindView(R.id.login_password)
    public EditText password;

    @BindView(R.id.login_error)
    public TextView error;

    @BindView(R.id.login_need_help)
    public TextView need_help;

    @BindView(R.id.version_number)
    public TextView version_number;

    @BindView(R.id.login_button)
    public Button login_button;

    public SharedPreferences preferences;
    /**
     * Stays empty until the Firebase token arrives, and remains empty if that fetch never
     * succeeds.
     */
    public String firebaseToken = "";


    /**
     * EasyPermissions calls this method again on its own once every permission asked for under
     * request code 1080 is granted.
     */
    @AfterPermissionGranted(1080)
    @OnClick({R.id.login_button})
    public void onClickLogin() {
        // Clears any message from the previous attempt before the checks below can set a new one.
        error.setText("");
        // The login request is sent only when this check passes. Otherwise the else branch passes
        // the same location permission to requestPermission, and onRequestPermissionsResult forwards the
        // answer.
        if (ApiRequestHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppConfig instance = AppConfig.getInstance();
            // The shared token is emptied before each attempt, including attempts that stop at the
            // connectivity check.
            instance.token = "";

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Objects.requireNonNull(cm);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, which counts as
            // disconnected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

            if (!isConnected) {
                error.setText(R.string.login_error_no_internet_connection);
            } else {
                String user = username.getText().toString();
                String pass = password.getText().toString();

                Log.e("getLogin", "AppRequests");
                // The credentials keep the typed user name and password together with this
                // activity for use by the callback.
                LoginCredentials loginCred = new LoginCredentials(this, user, pass);
                ApiService instanceService = AppRequests.service;
                Log.e("AppRequest", "getLogin");
                // The request is queued asynchronously; its outcome is handled by LoginCallback,
                // not here.
                ApiRequestHelper.enqueue(this, AppRequests.service.getLogin(user, pass), new LoginCallback(loginCred, this));
            }
        } else {
            ApiRequestHelper.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // This is the same "VAR" preferences file that the splash screen opens.
        preferences = getBaseContext().getSharedPreferences("VAR", Context.MODE_PRIVATE);

        // INVISIBLE hides the link but keeps its space in the layout.
        this.need_help.setVisibility(View.INVISIBLE);
        need_help.setPaintFlags(need_help.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.version_number.setText("v" + "1.1.18");
        // Falls back to an empty field when no user name was stored.
        username.setText(preferences.getString("DEFAULT_USERNAME", ""));

        username.setOnEditorActionListener(new LoginEditorActionListener(this));
        password.setOnEditorActionListener(new LoginEnterKeyListener(this));
        FirebaseApp.initializeApp(this);
        // Passing the activity scopes the listener to it, so a token arriving after the activity
        // stops is not delivered.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult o) {
                String token = o.getToken();
                firebaseToken = token;
                // Only the arrival is logged; the token itself is kept in firebaseToken.
                Log.e("Token_firebase", "Token received");

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result goes to EasyPermissions, whatever the request code.
        ApiRequestHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
