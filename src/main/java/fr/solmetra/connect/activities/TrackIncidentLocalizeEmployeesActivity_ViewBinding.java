/*
 * Binds the localize screen's views to TrackIncidentLocalizeEmployeesActivity and attaches its
 * handlers. A search text watcher rebuilds the result list on each change. Debounced clicks on the
 * three status icons and the undo icon redraw the map through the activity's marker methods. Each
 * handler reads target fields when it fires, so it sees googleMap and listCollaborateurs as they
 * are after onMapReady(). unbind() nulls the bound fields and detaches every listener from the
 * views kept here; a second call throws.
 */
package fr.solmetra.connect.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.LocalizeSearchbarAdapter;

import tools.logging.Logger;

public class TrackIncidentLocalizeEmployeesActivity_ViewBinding implements Unbinder {
  public TrackIncidentLocalizeEmployeesActivity target;

  public View searchviewLocalizeView;

  /**
   * Kept so unbind() can remove the same watcher instance from the search field.
   */
  public TextWatcher searchTextWatcher;

  public View localizeIcSafeView;

  public View localizeIcInterrogativeView;

  public View localizeIcInDangerView;

  public View localizeIcUndoView;

  public TrackIncidentLocalizeEmployeesActivity_ViewBinding(TrackIncidentLocalizeEmployeesActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.localize_searchbar_listview, "field 'recyclerView'"), R.id.localize_searchbar_listview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchview_localize, "field 'searchview_localize' and method 'onTextChanged'");
    target.searchview_localize = Utils.castView(view, R.id.searchview_localize, "field 'searchview_localize'", EditText.class);
    searchviewLocalizeView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        Logger.debug("Jordan - onTextChanged : " + p0);
        Logger.debug("Jordan - setEmployeesRecyclerview");
        // Each keystroke builds a new adapter and layout manager from target's current
        // listCollaborateurs and googleMap, then filters by the full text; the recycler view has
        // no adapter until the first change.
        target.searchbarAdapter = new LocalizeSearchbarAdapter(target.listCollaborateurs, target.googleMap, target.searchview_localize);
        LinearLayoutManager manager = new LinearLayoutManager(target.getApplicationContext());
        // 1 is LinearLayoutManager.VERTICAL.
        manager.setOrientation(1);
        target.recyclerView.setLayoutManager(manager);
        target.recyclerView.setItemAnimator(new DefaultItemAnimator());
        target.recyclerView.setAdapter(target.searchbarAdapter);
        target.searchbarAdapter.getFilter().filter(p0);
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.localize_ic_safe, "field 'localize_ic_safe'");
    target.localize_ic_safe = Utils.castView(view, R.id.localize_ic_safe, "field 'localize_ic_safe'", ImageView.class);
    localizeIcSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters: refreshIncidentMarker() empties the map, showMarkersForFilter(3) adds
        // only the green dots, and setHorizontalLineVisible(false) shows the separator and undo
        // icon. Example: with two safe employees, one of them without a position, the map shows
        // the incident marker, its circle and one dot.
        target.refreshIncidentMarker();
        target.showMarkersForFilter(3);
        target.setHorizontalLineVisible(false);
      }
    });
    view = Utils.findRequiredView(source, R.id.localize_ic_interrogative, "field 'localize_ic_interrogative'");
    target.localize_ic_interrogative = Utils.castView(view, R.id.localize_ic_interrogative, "field 'localize_ic_interrogative'", ImageView.class);
    localizeIcInterrogativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshIncidentMarker();
        target.showMarkersForFilter(2);
        target.setHorizontalLineVisible(false);
      }
    });
    view = Utils.findRequiredView(source, R.id.localize_ic_in_danger, "field 'localize_ic_in_danger'");
    target.localize_ic_in_danger = Utils.castView(view, R.id.localize_ic_in_danger, "field 'localize_ic_in_danger'", ImageView.class);
    localizeIcInDangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshIncidentMarker();
        target.showMarkersForFilter(1);
        target.setHorizontalLineVisible(false);
      }
    });
    view = Utils.findRequiredView(source, R.id.localize_ic_undo, "field 'localize_ic_undo'");
    target.localize_ic_undo = Utils.castView(view, R.id.localize_ic_undo, "field 'localize_ic_undo'", ImageView.class);
    localizeIcUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Logger.debug("Jordan - onClickNoFilters");
        // Undo redraws the incident overlay and hides the separator and undo icon; filter 0 then
        // clears the map again and draws every group with all icons reset.
        target.refreshIncidentMarker();
        target.setHorizontalLineVisible(true);
        target.showMarkersForFilter(0);
      }
    });
    // No cast is needed because the field is a plain View.
    target.horizontal_line3 = Utils.findRequiredView(source, R.id.horizontal_line3, "field 'horizontal_line3'");
    // The result is discarded; the lookup only makes binding throw if the card view is missing
    // from the layout.
    Utils.findRequiredView(source, R.id.cardview_localize_people, "field 'cardview_localize_people'");
  }

  @Override
  public void unbind() {
    TrackIncidentLocalizeEmployeesActivity target = this.target;
    // Copying target to a local first lets the fields below still be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchview_localize = null;
    target.localize_ic_safe = null;
    target.localize_ic_interrogative = null;
    target.localize_ic_in_danger = null;
    target.localize_ic_undo = null;
    target.horizontal_line3 = null;

    ((TextView) searchviewLocalizeView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchviewLocalizeView = null;
    // Removing each click listener drops the view's reference to its handler, which holds target.
    localizeIcSafeView.setOnClickListener(null);
    localizeIcSafeView = null;
    localizeIcInterrogativeView.setOnClickListener(null);
    localizeIcInterrogativeView = null;
    localizeIcInDangerView.setOnClickListener(null);
    localizeIcInDangerView = null;
    localizeIcUndoView.setOnClickListener(null);
    localizeIcUndoView = null;
  }
}
