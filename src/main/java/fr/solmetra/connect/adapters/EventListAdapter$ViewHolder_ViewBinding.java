/*
 * Connects the five view fields of an event row holder to its layout and clears them on unbind.
 * Each lookup goes through findRequiredView, so a missing id throws while the row is created
 * instead of leaving a null field. castView then checks each view's class. The field
 * event_cardview is bound to the id cardview_event_list, so its name and id differ.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class EventListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear it; null after the first unbind.
     */
    public EventListAdapter.ViewHolder holder;

    public EventListAdapter$ViewHolder_ViewBinding(EventListAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // All five fields go through findRequiredView before the typed cast. onBindViewHolder uses them without
        // null checks, so each id has to be present in view_event_row.
        holder.event_date = Utils.castView(Utils.findRequiredView(source, R.id.event_date, "field 'event_date'"), R.id.event_date, "field 'event_date'", TextView.class);
        holder.event_message = Utils.castView(Utils.findRequiredView(source, R.id.event_message, "field 'event_message'"), R.id.event_message, "field 'event_message'", TextView.class);
        holder.event_image = Utils.castView(Utils.findRequiredView(source, R.id.event_image, "field 'event_image'"), R.id.event_image, "field 'event_image'", ImageView.class);
        holder.erase_event = Utils.castView(Utils.findRequiredView(source, R.id.erase_event, "field 'erase_event'"), R.id.erase_event, "field 'erase_event'", ImageView.class);
        holder.event_cardview = Utils.castView(Utils.findRequiredView(source, R.id.cardview_event_list, "field 'event_cardview'"), R.id.cardview_event_list, "field 'event_cardview'", CardView.class);
    }

    @Override
    public void unbind() {
        EventListAdapter.ViewHolder holder = this.holder;
        // A repeated unbind throws instead of doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears this reference first, then the holder's five fields, so neither object keeps
            // the row views alive through the other.
            this.holder = null;
            holder.event_date = null;
            holder.event_message = null;
            holder.event_image = null;
            holder.erase_event = null;
            holder.event_cardview = null;
        }
    }
}
