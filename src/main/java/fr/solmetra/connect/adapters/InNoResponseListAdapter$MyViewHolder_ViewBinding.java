/*
 * Links each view field of an InNoResponseListAdapter row holder to the matching view of its row,
 * and can later release those links. ButterKnife.bind locates this class by the holder's binary
 * name with "_ViewBinding" appended, so the constructor runs once as each holder is made. unbind
 * undoes it.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class InNoResponseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public InNoResponseListAdapter.MyViewHolder target;

  public InNoResponseListAdapter$MyViewHolder_ViewBinding(
      InNoResponseListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // These two labels are looked up with findViewById, so a row without the id leaves the field
    // null rather than failing. A view of another type still fails the cast with an exception
    // naming the field.
    target.employee_name = Utils.castView(source.findViewById(R.id.employee_name), R.id.employee_name, "field 'employee_name'", TextView.class);
    target.employee_function = Utils.castView(source.findViewById(R.id.employee_function), R.id.employee_function, "field 'employee_function'", TextView.class);
    // The picture and the four icon views are required: findRequiredView throws, naming the field,
    // when an id is absent.
    target.employee_picture_imageview = Utils.castView(Utils.findRequiredView(source, R.id.employee_picture_imageview, "field 'employee_picture_imageview'"), R.id.employee_picture_imageview, "field 'employee_picture_imageview'", ImageView.class);
    target.ic_call_employee_list = Utils.castView(Utils.findRequiredView(source, R.id.ic_call_employee_list, "field 'ic_call_employee_list'"), R.id.ic_call_employee_list, "field 'ic_call_employee_list'", ImageView.class);
    target.ic_location_employee_list = Utils.castView(Utils.findRequiredView(source, R.id.ic_location_employee_list, "field 'ic_location_employee_list'"), R.id.ic_location_employee_list, "field 'ic_location_employee_list'", ImageView.class);
    target.ic_mail_employee_list = Utils.castView(Utils.findRequiredView(source, R.id.ic_mail_employee_list, "field 'ic_mail_employee_list'"), R.id.ic_mail_employee_list, "field 'ic_mail_employee_list'", ImageView.class);
    target.ic_text_employee_list = Utils.castView(Utils.findRequiredView(source, R.id.ic_text_employee_list, "field 'ic_text_employee_list'"), R.id.ic_text_employee_list, "field 'ic_text_employee_list'", ImageView.class);
  }

  @Override
  public void unbind() {
    InNoResponseListAdapter.MyViewHolder target = this.target;
    // unbind works once. The target is nulled before the fields, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employee_name = null;
    target.employee_function = null;
    target.employee_picture_imageview = null;
    target.ic_call_employee_list = null;
    target.ic_location_employee_list = null;
    target.ic_mail_employee_list = null;
    target.ic_text_employee_list = null;
  }
}
