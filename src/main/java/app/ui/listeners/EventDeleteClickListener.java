/*
 * Deletes an event on the server when its delete control is tapped, then removes it from the list
 * once the response arrives. The request body is a JSON object holding the event id under
 * IdEvenement, and EventsUpdateCallback is given an EventRemoveCallback to run on completion.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import fr.solmetra.connect.adapters.EventListAdapter;
import fr.solmetra.connect.models.IncidentSingle.Evenement;

import app.callbacks.AppRequests;
import app.callbacks.EventsUpdateCallback;
import app.api.ApiRequestHelper;

public final class EventDeleteClickListener implements View.OnClickListener {
    public final EventListAdapter adapter;
    public final Evenement event;
    public final int position;

    @Override
    public final void onClick(View view) {
        EventListAdapter adapter = this.adapter;
        Evenement event = this.event;
        // Example: an event with id 42 gives a body whose IdEvenement property is 42.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("IdEvenement", event.getId());
        Context context = view.getContext();
        // The removal finds the event's row when the delete response arrives.
        EventRemoveCallback removeCallback = new EventRemoveCallback(adapter, event);
        // Nothing is removed locally here; the list changes only when the callback fires.
        ApiRequestHelper.enqueue(AppRequests.service.deleteEvent(jsonObject), new EventsUpdateCallback(removeCallback, context));
    }

    public EventDeleteClickListener(EventListAdapter adapter, Evenement evenement, int position) {
        this.adapter = adapter;
        this.event = evenement;
        this.position = position;
    }
}
