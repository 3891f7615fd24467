/*
 * Binds LoginActivity's views the way ButterKnife does. The constructor looks up each required
 * view by id, casts it into the activity's public fields and attaches throttled click listeners:
 * one opens the help screen and one calls onClickLogin. unbind undoes this work once and throws on
 * a second call.
 */
package fr.solmetra.connect.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

import java.util.Objects;

public class LoginActivity_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind; that null is what makes a repeated unbind throw.
     */
    public LoginActivity target;

    /**
     * Both views are kept so unbind can detach their listeners.
     */
    public View needHelpView;
    public View loginButtonView;

    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // findRequiredView throws IllegalStateException, quoting the given description, when the
        // id is absent, and castView throws when the view has another type.
        loginActivity.username = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.login_username, "field 'username'"), R.id.login_username, "field 'username'", EditText.class);
        loginActivity.password = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.login_password, "field 'password'"), R.id.login_password, "field 'password'", EditText.class);
        loginActivity.error = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.login_error, "field 'error'"), R.id.login_error, "field 'error'", TextView.class);
        View helpView = Utils.findRequiredView(view, R.id.login_need_help, "field 'need_help' and method 'onClickHelp'");
        loginActivity.need_help = (TextView) Utils.castView(helpView, R.id.login_need_help, "field 'need_help'", TextView.class);
        this.needHelpView = helpView;
        helpView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {

                LoginActivity activity = loginActivity;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, LoginHelpActivity.class));
                // Passing 0 for both animations opens the help screen without a transition.
                activity.overridePendingTransition(0, 0);

            }
        });
        loginActivity.version_number = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.version_number, "field 'version_number'"), R.id.version_number, "field 'version_number'", TextView.class);
        View buttonView = Utils.findRequiredView(view, R.id.login_button, "field 'login_button' and method 'onClickLogin'");
        loginActivity.login_button = (Button) Utils.castView(buttonView, R.id.login_button, "field 'login_button'", Button.class);
        this.loginButtonView = buttonView;

        buttonView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // Every login click goes through the throttled listener before reaching
                // onClickLogin.
                loginActivity.onClickLogin();
            }
        });
    }

@Override
    public void unbind() {
        LoginActivity loginActivity = this.target;
        if (loginActivity != null) {
            this.target = null;
            loginActivity.username = null;
            loginActivity.password = null;
            loginActivity.error = null;
            loginActivity.need_help = null;
            loginActivity.version_number = null;
            loginActivity.login_button = null;
            // Listeners are removed before the views are dropped, so they no longer hold the
            // activity they captured.
            this.needHelpView.setOnClickListener(null);
            this.needHelpView = null;
            this.loginButtonView.setOnClickListener(null);
            this.loginButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
