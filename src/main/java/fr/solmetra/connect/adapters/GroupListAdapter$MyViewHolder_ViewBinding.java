/*
 * Links the view fields of a group row holder to its layout and releases them on unbind. Of the
 * four holder fields, only contact_name may end up null. contact_image_view,
 * contact_list_constraint_layout and ic_contact_selected must be present, or binding throws while
 * the row is made. Utils.castView checks each view's class and names the field in its error.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class GroupListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Reference kept for unbind; set to null by the first unbind.
     */
    public GroupListAdapter.MyViewHolder holder;

    public GroupListAdapter$MyViewHolder_ViewBinding(GroupListAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        // contact_name is looked up with findViewById and may be null, which is why
        // onBindViewHolder checks it. The remaining fields go through findRequiredView and are used unchecked.
        holder.contact_name = Utils.castView(source.findViewById(R.id.contact_name), R.id.contact_name, "field 'contact_name'", TextView.class);
        TextView contactFunction = Utils.castView(source.findViewById(R.id.contact_function), R.id.contact_function, "field 'contact_function'", TextView.class);
        holder.contact_image_view = Utils.castView(Utils.findRequiredView(source, R.id.contact_image_view, "field 'contact_image_view'"), R.id.contact_image_view, "field 'contact_image_view'", ImageView.class);
        holder.contact_list_constraint_layout = Utils.castView(Utils.findRequiredView(source, R.id.contact_list_constraint_layout, "field 'contact_list_constraint_layout'"), R.id.contact_list_constraint_layout, "field 'contact_list_constraint_layout'", ConstraintLayout.class);
        holder.ic_contact_selected = Utils.castView(Utils.findRequiredView(source, R.id.ic_contact_selected, "field 'ic_contact_selected'"), R.id.ic_contact_selected, "field 'ic_contact_selected'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupListAdapter.MyViewHolder holder = this.holder;
        // Calling unbind again throws, because the holder reference was already dropped.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference and its four fields are all set to null, so the row views are
            // no longer held through either object.
            this.holder = null;
            holder.contact_name = null;
            holder.contact_image_view = null;
            holder.contact_list_constraint_layout = null;
            holder.ic_contact_selected = null;
        }
    }
}
