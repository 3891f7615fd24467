/*
 * Binds LoginHelpActivity's views. The support e-mail text becomes a field and, like the close
 * control, gets a throttled click listener. The e-mail click hands off to
 * AppUtils.sendSupportEmail, and close finishes the activity without a transition. unbind removes
 * both listeners once and throws if called again.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.clicks.ThrottledClickListener;
import butterknife.internal.Utils;

import app.callbacks.AppUtils;

import fr.solmetra.connect.R;

import java.util.Objects;

public class LoginHelpActivity_ViewBinding implements Unbinder{
    public LoginHelpActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    public View supportMailView;
    public View closeView;

    public LoginHelpActivity_ViewBinding(LoginHelpActivity loginHelpActivity, View view) {
        target = loginHelpActivity;

        // Throws IllegalStateException if the layout lacks the support e-mail view.
        View mailView = Utils.findRequiredView(view, R.id.login_help_support_mail, "field 'support_mail' and method 'onClickMail'");
        loginHelpActivity.support_mail = (TextView) Utils.castView(mailView, R.id.login_help_support_mail, "field 'support_mail'", TextView.class);

        this.supportMailView = mailView;
        mailView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {

                LoginHelpActivity activity = loginHelpActivity;
                Objects.requireNonNull(activity);
                AppUtils.sendSupportEmail(activity);

            }
        });

        // The close control is not stored on the activity; only its listener is set.
        View view2 = Utils.findRequiredView(view,R.id.login_help_close,"method 'onClickClose'");
        this.closeView = view2;
        view2.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view2) {

                LoginHelpActivity activity = loginHelpActivity;
                activity.finish();
                // Called right after finish so the closing transition uses no animation.
                activity.overridePendingTransition(0, 0);

            }
        });

    }


    @Override
    public void unbind() {
        LoginHelpActivity loginHelpActivity = target;
        if (loginHelpActivity != null) {
            target = null;
            loginHelpActivity.support_mail = null;
            // Listeners are detached before the view references are dropped.
            supportMailView.setOnClickListener(null);
            supportMailView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
