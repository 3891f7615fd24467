/*
 * Shared stateless click handler that starts a support email from the tapped view's context.
 */
package app.ui.listeners;

import android.view.View;

import app.callbacks.AppUtils;

public final class HelpClickListener implements View.OnClickListener {
    public static final HelpClickListener instance = new HelpClickListener();

    @Override
    public final void onClick(View view) {
        AppUtils.sendSupportEmail(view.getContext());
    }
}
