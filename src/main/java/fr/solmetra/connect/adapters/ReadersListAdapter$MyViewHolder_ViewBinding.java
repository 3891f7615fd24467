/*
 * Attaches the views of a reader row to ReadersListAdapter.MyViewHolder when a holder is created,
 * and nulls those fields in unbind. contact_name and contact_function are looked up without a
 * required check, which is why the adapter tests them for null before setting text.
 * contact_image_view and ic_contact_selected must exist, or the constructor throws.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class ReadersListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ReadersListAdapter.MyViewHolder target;

  public ReadersListAdapter$MyViewHolder_ViewBinding(ReadersListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A layout without one of these two ids leaves its field null rather than failing the bind.
    target.contact_name = Utils.castView(source.findViewById(R.id.contact_name), 
        R.id.contact_name, "field 'contact_name'", TextView.class);
    target.contact_function = Utils.castView(source.findViewById(R.id.contact_function), 
        R.id.contact_function, "field 'contact_function'", TextView.class);
    target.contact_image_view = Utils.castView(Utils.findRequiredView(source, R.id.contact_image_view, "field 'contact_image_view'"), 
        R.id.contact_image_view, "field 'contact_image_view'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.contact_list_constraint_layout, "field 'contact_list_constraint_layout'");
    view = Utils.castView(view, R.id.contact_list_constraint_layout, "field 'contact_list_constraint_layout'", ConstraintLayout.class);
    target.ic_contact_selected = Utils.castView(Utils.findRequiredView(source, R.id.ic_contact_selected, "field 'ic_contact_selected'"), 
        R.id.ic_contact_selected, "field 'ic_contact_selected'", ImageView.class);
  }

  /**
   * Can run once: the holder reference is dropped before its view fields are nulled, so a repeated
   * call throws.
   */
  @Override
  public void unbind() {
    ReadersListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_name = null;
    target.contact_function = null;
    target.contact_image_view = null;
    target.ic_contact_selected = null;
  }
}
