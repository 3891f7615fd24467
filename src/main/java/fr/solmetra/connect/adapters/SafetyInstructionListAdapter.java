/*
 * Shows safety instructions as a list of titled cards and makes each card clickable. Each bind
 * creates a SafetyInstructionClickListener with this adapter and the row's instruction. The list
 * has no filter, so rows follow consignes in order, and the activity passed to the constructor is
 * kept as a public field.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.DeclareIncidentSafetyInstructionActivity;
import fr.solmetra.connect.models.NewIncident.Consigne;

import app.text.helpers.StringHelper;

import app.ui.listeners.SafetyInstructionClickListener;

import java.util.List;

public class SafetyInstructionListAdapter extends RecyclerView.Adapter<SafetyInstructionListAdapter.MyViewHolder> {
    /**
     * Rows map one to one to this list in order; it must not be null, since getItemCount calls
     * size on it.
     */
    public List<Consigne> consignes;
    public DeclareIncidentSafetyInstructionActivity activity;

    public String tag = SafetyInstructionListAdapter.class.getSimpleName();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.declare_incident_safety_instruction_title) public TextView safety_title;
        @BindView(R.id.declare_incident_safety_instruction_cardview) public CardView safety_cardview;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public SafetyInstructionListAdapter(List<Consigne> consignes, DeclareIncidentSafetyInstructionActivity activity) {
        Log.i(tag, "Create SafetyInstructionListAdapter");
        this.consignes = consignes;
        this.activity = activity;
    }
    @Override
    public SafetyInstructionListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringHelper.inflateView(parent,
                R.layout.view_select_instruction_item, parent,false);
        return new SafetyInstructionListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SafetyInstructionListAdapter.MyViewHolder holder, int position) {
        // Reads straight from consignes, so changes to the list show only after the adapter is
        // notified.
        final Consigne consigne = consignes.get(position);
        holder.safety_title.setText(consigne.getTitre());
        // The listener is replaced on each bind, so a recycled card acts on the instruction it now
        // shows.
        holder.safety_cardview.setOnClickListener(new SafetyInstructionClickListener(this, consigne));
    }

    @Override
    public int getItemCount() {
        return consignes.size();
    }
}
