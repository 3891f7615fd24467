package app.ui.listeners;

import android.view.View;

import app.callbacks.AppConfig;

import fr.solmetra.connect.adapters.SelectIncidentListAdapter;

public final class SelectIncidentClickListener implements View.OnClickListener {
	
	public final SelectIncidentListAdapter adapter;
	public final int                       position;
	
	public SelectIncidentClickListener(SelectIncidentListAdapter contactListAdapter, int i) {
		this.adapter = contactListAdapter;
		this.position = i;
	}
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		// The global index is stored before the event list is rebuilt and the change is notified,
		// so both steps run after the selection has changed.
		AppConfig.getInstance().currentIndex = position;
		adapter.activity.updatePreventButton();
		adapter.notifyDataSetChanged();
	}
}
