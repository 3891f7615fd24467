/*
 * Starts a phone call to the mobile number of a person in the safety list when their call button
 * is tapped. The number is read from the incident at click time, and the context comes from the
 * bound row's itemView.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import fr.solmetra.connect.adapters.InSafeListAdapter;
import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

import app.callbacks.AppUtils;

public final class PhoneCallClickListener implements View.OnClickListener {
	public final InSafeListAdapter.MyViewHolder holder;
	public final EnSecurite                     incident;
	
	public PhoneCallClickListener(final InSafeListAdapter.MyViewHolder myViewHolder, final EnSecurite incident) {
		this.holder = myViewHolder;
		this.incident = incident;
	}
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		final Context context = holder.itemView.getContext();
		AppUtils.call(context, incident.getPortable());
	}
}
