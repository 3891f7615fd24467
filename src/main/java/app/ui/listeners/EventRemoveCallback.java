/*
 * Removes one event from the adapter's list and notifies the RecyclerView once the server confirms
 * the delete.
 */
package app.ui.listeners;

import app.api.ReadyListener;

import fr.solmetra.connect.adapters.EventListAdapter;
import fr.solmetra.connect.models.IncidentSingle.Evenement;

public final class EventRemoveCallback implements ReadyListener {
    public final EventListAdapter adapter;
    public final Evenement event;

    @Override
    public final void onReady() {
        EventListAdapter adapter = this.adapter;
        // The event's index is looked up now: rows removed since the tap have shifted it.
        int position = adapter.events.indexOf(this.event);
        // indexOf matches with equals; the event must still be in the list, since a missing one
        // yields -1.
        adapter.events.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows from the removed index onward are rebound so their positions refresh; with 5 events
        // and index 1 removed this is notifyItemRangeChanged(1, 4).
        adapter.notifyItemRangeChanged(position, adapter.events.size());
    }

    public EventRemoveCallback(EventListAdapter adapter, Evenement event) {
        this.adapter = adapter;
        this.event = event;
    }
}
