/*
 * Attaches the row views of a collaborator search result to the fields of
 * LocalizeSearchbarAdapter.MyViewHolder, and clears them again in unbind. The constructor does
 * every lookup at once, and unbind may run only once per binding.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class LocalizeSearchbarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public LocalizeSearchbarAdapter.MyViewHolder target;

  public LocalizeSearchbarAdapter$MyViewHolder_ViewBinding(LocalizeSearchbarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // name and row_cardview use plain findViewById with no required check, so a row layout without
    // these ids leaves the field null, while a missing photo view makes findRequiredView throw at
    // once.
    target.name = Utils.castView(source.findViewById(R.id.localise_searchbar_name), 
        R.id.localise_searchbar_name, "field 'name'", TextView.class);
    target.photo = Utils.castView(Utils.findRequiredView(source, R.id.ic_photo, "field 'photo'"), 
        R.id.ic_photo, "field 'photo'", ImageView.class);
    target.row_cardview = Utils.castView(source.findViewById(R.id.cardview_row), 
        R.id.cardview_row, "field 'row_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    LocalizeSearchbarAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.photo = null;
    target.row_cardview = null;
  }
}
