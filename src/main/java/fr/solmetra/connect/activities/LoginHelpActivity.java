/*
 * Shows the login help screen and, each time it is created, sends a password-reset request for the
 * login held in AppState. The support e-mail text is underlined here, while its click and the
 * close button are wired in the view binding. Leaving the screen suppresses the exit animation.
 */
package fr.solmetra.connect.activities;

import app.api.ApiRequestHelper;
import timber.log.Timber;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import fr.solmetra.connect.R;

import app.api.ReadyListener;
import app.callbacks.AppRequests;
import app.callbacks.AppState;
import app.callbacks.BaseActivity;
import app.callbacks.SuccessListenerCallback;

public class LoginHelpActivity extends BaseActivity {
    @BindView(R.id.login_help_support_mail)
    public TextView support_mail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_help);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        support_mail.setPaintFlags(support_mail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Envoie la demande de réinitialisation du mot de passe pour le login courant
        Timber.d("Marc - Demande de mdp sur le login : " + AppState.login);
        JsonObject join = new JsonObject();
        // Gson stores a null login as JSON null rather than skipping the property.
        join.addProperty("login", AppState.login);

        ReadyListener readyListener = new ReadyListener() {
            @Override
            public void onReady() {
                Timber.d("Marc - reset_passowrd ok ?");
            }
        };
        // The ready listener only logs, so the screen shows nothing about the request's outcome.
        ApiRequestHelper.enqueue(AppRequests.service.resetPassword(join), new SuccessListenerCallback(readyListener));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after super so that the pause transition has no animation.
        overridePendingTransition(0, 0);
    }
}
