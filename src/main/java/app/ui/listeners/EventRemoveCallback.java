package app.ui.listeners;

import app.api.ReadyListener;

import fr.solmetra.connect.adapters.EventListAdapter;

public final class EventRemoveCallback implements ReadyListener {
    public final EventListAdapter adapter;
    public final int position;

    @Override
    public final void onReady() {
        EventListAdapter adapter = this.adapter;
        int position = this.position;
        // The index was captured when the callback was built, so the list must not have shifted
        // since.
        adapter.events.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.events.size());
    }

    public EventRemoveCallback(EventListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
