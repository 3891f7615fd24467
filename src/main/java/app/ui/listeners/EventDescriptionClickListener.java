/*
 * Shows an event's description in a plain alert dialog whose button, labelled with popup_cancel,
 * cancels it.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.EventListAdapter;
import fr.solmetra.connect.models.IncidentSingle.Evenement;

public final class EventDescriptionClickListener implements View.OnClickListener {
    public final EventListAdapter adapter;
    public final Evenement event;

    @Override
    public final void onClick(View view) {
        EventListAdapter adapter = this.adapter;
        Evenement event = this.event;
        // The dialog is built on the adapter's activity field, so that activity must still be
        // alive when the row is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage(event.getDescription());
        builder.setNeutralButton(R.string.popup_cancel, DialogCancelClickListener.instance);
        builder.show();
    }

    public EventDescriptionClickListener(EventListAdapter adapter, Evenement evenement) {
        this.adapter = adapter;
        this.event = evenement;
    }
}
