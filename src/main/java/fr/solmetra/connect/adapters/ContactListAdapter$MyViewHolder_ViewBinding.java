/*
 * Fills and later clears the view fields of a ContactListAdapter.MyViewHolder for a single row.
 * The constructor performs every lookup against the given row view, and unbind() releases them and
 * can succeed only once.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class ContactListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), and that null state is what makes a second unbind() throw.
   */
  public ContactListAdapter.MyViewHolder target;

  public ContactListAdapter$MyViewHolder_ViewBinding(
      ContactListAdapter.MyViewHolder target, View source) {
    this.target = target;
    // valeur non utilisée

    // The name and function views are read with findViewById directly. The three below go through
    // findRequiredView first.
    target.contact_name = Utils.castView(source.findViewById(R.id.contact_name), R.id.contact_name, "field 'contact_name'", TextView.class);
    // findViewById returns null when the layout lacks this id, which leaves the field null; this
    // is why the adapter guards both text fields.
    target.contact_function = Utils.castView(source.findViewById(R.id.contact_function), R.id.contact_function, "field 'contact_function'", TextView.class);
    // findRequiredView throws when the id is missing, so after construction these three fields are
    // non-null.
    target.contact_image_view = Utils.castView(Utils.findRequiredView(source, R.id.contact_image_view, "field 'contact_image_view'"), R.id.contact_image_view, "field 'contact_image_view'", ImageView.class);
    target.contact_list_constraint_layout = Utils.castView(Utils.findRequiredView(source, R.id.contact_list_constraint_layout, "field 'contact_list_constraint_layout'"), R.id.contact_list_constraint_layout, "field 'contact_list_constraint_layout'", ConstraintLayout.class);
    target.ic_contact_selected = Utils.castView(Utils.findRequiredView(source, R.id.ic_contact_selected, "field 'ic_contact_selected'"), R.id.ic_contact_selected, "field 'ic_contact_selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.contact_name = null;
    target.contact_function = null;
    target.contact_image_view = null;
    target.contact_list_constraint_layout = null;
    target.ic_contact_selected = null;
  }
}
