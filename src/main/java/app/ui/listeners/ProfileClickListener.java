/*
 * Shared stateless handler that, like the help button, starts a support email from the tapped
 * view's context.
 */
package app.ui.listeners;

import android.view.View;

import app.callbacks.AppUtils;

public final class ProfileClickListener implements View.OnClickListener {
    public static final ProfileClickListener instance = new ProfileClickListener();

    @Override
    public final void onClick(View view) {
        AppUtils.sendSupportEmail(view.getContext());
    }
}
