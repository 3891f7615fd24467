/*
 * Lists incident types as cards and highlights the one whose position equals the shared AppConfig
 * currentIndex. Each card gets a SelectIncidentClickListener built with this adapter and the row
 * position. The selected index is kept in the AppConfig singleton, not in the adapter, so after it
 * changes the rows must be rebound before the highlight moves.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.DeclareIncidentActivity;
import fr.solmetra.connect.models.NewIncident.TypeIncident;

import app.ui.listeners.SelectIncidentClickListener;
import app.callbacks.AppConfig;
import app.ui.incident.IncidentIconResolver;
import app.text.helpers.StringHelper;

import java.util.List;

public class SelectIncidentListAdapter extends RecyclerView.Adapter<SelectIncidentListAdapter.MyViewHolder> {

    /**
     * Rows follow this list in order; a row's position is also the index compared with
     * currentIndex.
     */
    public List<TypeIncident> incidents;

    public DeclareIncidentActivity activity;

    public String tag = SelectIncidentListAdapter.class.getSimpleName();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.incident_name)
        public TextView incident_name;
        @BindView(R.id.incident_icon)
        public ImageView icon_name;
        @BindView(R.id.incident_list_cardview)
        public CardView incident_item;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public SelectIncidentListAdapter(List<TypeIncident> incidents, DeclareIncidentActivity activity) {
        Log.i(tag, "Create SelectIncidentListAdapter");
        this.incidents = incidents;
        this.activity = activity;
    }
    @Override
    public SelectIncidentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringHelper.inflateView(parent,
                R.layout.view_declare_incident_type_item, parent,false);
        return new SelectIncidentListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectIncidentListAdapter.MyViewHolder holder, int position) {
        final TypeIncident incident = incidents.get(position);
        holder.incident_name.setText(incident.getNom());
        // The listener gets the position at bind time, not the incident, so it points at the right
        // entry only while the list order is unchanged or the rows are rebound.
        holder.incident_item.setOnClickListener(new SelectIncidentClickListener(this, position));
        // Example: with currentIndex 2, the third card is orange with white text and the others
        // are white with dark blue text; an index that matches no position leaves every card
        // white.
        if (AppConfig.getInstance().currentIndex == position) {
            // The resolver flag is false for the selected row and true for the rest, which picks
            // the icon that getBlueOrOrangeIcon returns.
            holder.icon_name.setImageResource(new IncidentIconResolver(incident.getCle(), false).getBlueOrOrangeIcon());
            holder.incident_item.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.colorOrange));
            holder.incident_name.setTextColor(holder.itemView.getResources().getColor(R.color.colorWhite));
        } else {
            // Both branches set the icon, background and text color, so a recycled card never
            // keeps a former highlight.
            holder.icon_name.setImageResource(new IncidentIconResolver(incident.getCle(), true).getBlueOrOrangeIcon());
            holder.incident_item.setCardBackgroundColor(holder.itemView.getResources().getColor(R.color.colorWhite));
            holder.incident_name.setTextColor(holder.itemView.getResources().getColor(R.color.colorDarkBlue));
        }
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }
}
