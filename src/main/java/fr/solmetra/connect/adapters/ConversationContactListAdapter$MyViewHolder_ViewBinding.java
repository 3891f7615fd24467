/*
 * Binds the four views of a ConversationContactListAdapter.MyViewHolder row in the constructor and
 * clears them in unbind(), which succeeds only once.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class ConversationContactListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ConversationContactListAdapter.MyViewHolder target;

  public ConversationContactListAdapter$MyViewHolder_ViewBinding(
      ConversationContactListAdapter.MyViewHolder target, View source) {
    this.target = target;
    // valeur non utilisée

    // The name and function views use findViewById directly. The other two go through findRequiredView first.
    target.contact_name = Utils.castView(source.findViewById(R.id.contact_name), R.id.contact_name, "field 'contact_name'", TextView.class);
    // A null from findViewById, when the id is absent, is kept as is; the adapter checks these two
    // fields before setting their text.
    target.contact_function = Utils.castView(source.findViewById(R.id.contact_function), R.id.contact_function, "field 'contact_function'", TextView.class);
    target.contact_image_view = Utils.castView(Utils.findRequiredView(source, R.id.contact_image_view, "field 'contact_image_view'"), R.id.contact_image_view, "field 'contact_image_view'", ImageView.class);
    // The field ic_delete_contact is filled from the view with id ic_contact_selected, the same id
    // the other adapters use for their tick icon.
    target.ic_delete_contact = Utils.castView(Utils.findRequiredView(source, R.id.ic_contact_selected, "field 'ic_delete_contact'"), R.id.ic_contact_selected, "field 'ic_delete_contact'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversationContactListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means any later unbind() finds null and throws.
    this.target = null;

    target.contact_name = null;
    target.contact_function = null;
    target.contact_image_view = null;
    target.ic_delete_contact = null;
  }
}
