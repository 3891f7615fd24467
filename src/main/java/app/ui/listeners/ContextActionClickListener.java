package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.callbacks.AppUtils;

/**
 * A shared listener with no state, so any view can use INSTANCE to open the support email from its
 * own context.
 */
public final class ContextActionClickListener implements View.OnClickListener {
	
	public static final ContextActionClickListener INSTANCE = new ContextActionClickListener();
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		final Context context = v.getContext();
		AppUtils.sendSupportEmail(context);
	}
	
}
