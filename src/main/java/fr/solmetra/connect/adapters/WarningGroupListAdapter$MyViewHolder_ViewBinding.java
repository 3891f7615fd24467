/*
 * Fills the group-name text and the toggle of a WarningGroupListAdapter.MyViewHolder from a row
 * view, throwing if the layout lacks either one, and clears both on unbind.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class WarningGroupListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is null once unbound.
     */
    public WarningGroupListAdapter.MyViewHolder target;

    public WarningGroupListAdapter$MyViewHolder_ViewBinding(WarningGroupListAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.collab_name = Utils.castView(Utils.findRequiredView(source, R.id.declare_incident_collab_name, "field 'collab_name'"), R.id.declare_incident_collab_name, "field 'collab_name'", TextView.class);
        target.toggle = Utils.castView(Utils.findRequiredView(source, R.id.declare_incident_toggle, "field 'toggle'"), R.id.declare_incident_toggle, "field 'toggle'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        WarningGroupListAdapter.MyViewHolder target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collab_name = null;
        target.toggle = null;
    }
}
