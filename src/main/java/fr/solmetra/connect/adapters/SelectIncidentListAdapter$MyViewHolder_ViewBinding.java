/*
 * Attaches the name, icon and card of an incident type row to
 * SelectIncidentListAdapter.MyViewHolder and clears them in unbind.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class SelectIncidentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SelectIncidentListAdapter.MyViewHolder target;

  public SelectIncidentListAdapter$MyViewHolder_ViewBinding(SelectIncidentListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, so a row layout missing any of these ids, or holding the
    // wrong view type there, fails when the holder is created rather than later on bind.
    target.incident_name = Utils.castView(Utils.findRequiredView(source, R.id.incident_name, "field 'incident_name'"), 
        R.id.incident_name, "field 'incident_name'", TextView.class);
    target.icon_name = Utils.castView(Utils.findRequiredView(source, R.id.incident_icon, "field 'icon_name'"), 
        R.id.incident_icon, "field 'icon_name'", ImageView.class);
    target.incident_item = Utils.castView(Utils.findRequiredView(source, R.id.incident_list_cardview, "field 'incident_item'"), 
        R.id.incident_list_cardview, "field 'incident_item'", CardView.class);
  }

  @Override
  public void unbind() {
    // Dropping target before nulling the fields makes repeated unbind calls throw.
    SelectIncidentListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incident_name = null;
    target.icon_name = null;
    target.incident_item = null;
  }
}
