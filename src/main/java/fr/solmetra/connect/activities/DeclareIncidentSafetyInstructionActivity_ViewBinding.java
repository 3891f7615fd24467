/*
 * Binds the safety instruction screen's required RecyclerView to its field, throwing when the
 * layout lacks it. unbind() sets the field to null, and a second unbind() throws
 * IllegalStateException.
 */
package fr.solmetra.connect.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class DeclareIncidentSafetyInstructionActivity_ViewBinding implements Unbinder {
  public DeclareIncidentSafetyInstructionActivity target;

  public DeclareIncidentSafetyInstructionActivity_ViewBinding(
          DeclareIncidentSafetyInstructionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.safety_instruction_recyclerview, "field 'safety_instruction_recyclerview'");
    // castView checks that the view is a RecyclerView before storing it.
    target.safety_instruction_recyclerview = Utils.castView(view, R.id.safety_instruction_recyclerview, "field 'safety_instruction_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeclareIncidentSafetyInstructionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the field so that repeated unbind() calls are detected.
    this.target = null;

    target.safety_instruction_recyclerview = null;
  }
}
