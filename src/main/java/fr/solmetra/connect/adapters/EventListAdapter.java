/*
 * Shows the events of an incident as a timeline in a RecyclerView, one row per Evenement. Each row
 * has its date and author, description, a position icon and an optional delete button. The event
 * list and the owning TrackIncidentActivity are public, so the click listeners, which receive this
 * adapter, can reach them. There is no filter, so rows map one to one onto events.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.TrackIncidentActivity;
import fr.solmetra.connect.models.IncidentSingle.Evenement;

import app.text.helpers.StringHelper;

import app.ui.listeners.EventDescriptionClickListener;
import app.ui.listeners.EventDeleteClickListener;
import app.callbacks.AppConfig;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; rows follow its order and size.
     */
    public List<Evenement> events;
    /**
     * Owning activity, exposed so listeners given this adapter can reach it.
     */
    public TrackIncidentActivity activity;

    public EventListAdapter(List<Evenement> events, TrackIncidentActivity activity) {
        this.events = events;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = StringHelper.inflateView(parent, R.layout.view_event_row,parent,false);
        return new ViewHolder(itemView);
    }

    /**
     * Static holder whose five fields are all required, which lets onBindViewHolder use them
     * without null checks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.event_date)
        public TextView event_date;
        @BindView(R.id.event_message) public TextView event_message;
        @BindView(R.id.event_image) public ImageView event_image;
        @BindView(R.id.erase_event) public ImageView erase_event;
        @BindView(R.id.cardview_event_list) public CardView event_cardview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Evenement event = events.get(position);

        // Shows the date, " - ", then the name. Both getters must return non-null, since concat is
        // called on the first and String.concat throws on a null argument.
        holder.event_date.setText(event.getDateHeure().concat(" - ").concat(event.getNomPrenom()));
        holder.event_message.setText(event.getDescription());
        // Index 0 gets ic_first, the last index ic_last, and all others ic_middle. With three
        // events, rows 0, 1 and 2 show first, middle and last. With one event, position 0 is
        // tested first, so the single row shows ic_first.
        holder.event_image.setImageResource(
                position == 0
                        ? R.drawable.ic_first
                        : position == events.size()-1
                            ? R.drawable.ic_last
                            : R.drawable.ic_middle
        );
        // The delete button is hidden while the config is not loaded. When loaded, the listener
        // keeps the position from this bind, and a recycled row shows the button again.
        if (!AppConfig.getInstance().loaded){
            holder.erase_event.setVisibility(View.GONE);
        } else {
            holder.erase_event.setVisibility(View.VISIBLE);
            holder.erase_event.setOnClickListener(
                    new EventDeleteClickListener(this, event, position)
            );
        }
        // A new description listener at each bind, so a recycled card opens the event it now
        // shows.
        holder.event_cardview.setOnClickListener(new EventDescriptionClickListener(this, event));

    }

    @Override
    public int getItemCount() {
        // Counts the full list, since this adapter has no filtered view.
        return events.size();
    }

}
