/*
 * Attaches the title text and card of a safety instruction row to
 * SafetyInstructionListAdapter.MyViewHolder, and releases them in unbind.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class SafetyInstructionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SafetyInstructionListAdapter.MyViewHolder target;

  public SafetyInstructionListAdapter$MyViewHolder_ViewBinding(
      SafetyInstructionListAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Both views are required: a layout without either id, or with a view of another type there,
    // makes the constructor throw, so a bound holder never has null fields.
    view = Utils.findRequiredView(source, R.id.declare_incident_safety_instruction_title, "field 'safety_title'");
    target.safety_title = Utils.castView(view, R.id.declare_incident_safety_instruction_title, "field 'safety_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declare_incident_safety_instruction_cardview, "field 'safety_cardview'");
    target.safety_cardview = Utils.castView(view, R.id.declare_incident_safety_instruction_cardview, "field 'safety_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    SafetyInstructionListAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safety_title = null;
    target.safety_cardview = null;
  }
}
