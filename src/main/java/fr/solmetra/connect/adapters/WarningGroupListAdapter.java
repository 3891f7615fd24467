/*
 * Lists alert groups in a RecyclerView. Each row shows a group name and a toggle whose checked
 * state comes from a boolean list kept in parallel with the groups. Each bind attaches a
 * WarningGroupCheckedListener that receives this adapter, the row position and the group. It then
 * sets the toggle from checkedStates at that position.
 */
package fr.solmetra.connect.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.NewIncident.Groupe;

import app.ui.listeners.WarningGroupCheckedListener;

import java.util.List;

import tools.logging.Logger;

public class WarningGroupListAdapter extends RecyclerView.Adapter<WarningGroupListAdapter.MyViewHolder> {

    public String tag = WarningGroupListAdapter.class.getSimpleName();
    public List<Groupe> groups;
    /**
     * Read at the same positions as groups, so it needs at least as many elements. A null element
     * throws NullPointerException when it is unboxed in onBindViewHolder.
     */
    public List<Boolean> checkedStates;

    public WarningGroupListAdapter(List<Groupe> groups, List<Boolean> checkedStates) {
        Log.i(tag, "Create WarningGroupListAdapter");
        this.groups = groups;
        this.checkedStates = checkedStates;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.declare_incident_collab_name)
        public TextView collab_name;

        @BindView(R.id.declare_incident_toggle)
        public ToggleButton toggle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from groups only.
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(WarningGroupListAdapter.MyViewHolder holder, int position) {
        // A fresh listener per bind ties the toggle to this position and group. It replaces the
        // recycled row's listener before the state is set, so setChecked writes this row's slot.
        holder.toggle.setOnCheckedChangeListener(new WarningGroupCheckedListener(this, position, this.groups.get(position)));
        if (this.checkedStates.get(position)) holder.toggle.setChecked(true);
        else holder.toggle.setChecked(false);
        holder.collab_name.setText(this.groups.get(position).getNomGroupe());

        // Debug trace of the bound group's id and name.
        String str = "onBindViewHolder - " + this.groups.get(position).getId() + " - " + this.groups.get(position).getNomGroupe();
        Logger.debug(str);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is not consulted.
        int view_id = R.layout.view_alert_groups_toggle;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(view_id, parent, false);

        return new MyViewHolder(itemView);
    }
}
