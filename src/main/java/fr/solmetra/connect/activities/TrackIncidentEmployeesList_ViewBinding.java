/*
 * Wires the employees list screen to its views and listeners: the recycler view field, a debounced
 * click on the group discussion button, and a text watcher on the search field. The click collects
 * user ids from one of the three status lists in AppConfig.getInstance().collaborateurs and opens
 * the messenger. The text watcher filters the adapter for the same status. Both handlers read
 * target.status each time they fire, so changing it on the activity changes what later clicks and
 * keystrokes use. unbind() clears the field and detaches both listeners, and a second unbind()
 * throws.
 */
package fr.solmetra.connect.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;
import fr.solmetra.connect.models.IncidentSingle.EnDanger;
import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;
import fr.solmetra.connect.models.IncidentSingle.EnSecurite;

import app.callbacks.AppUtils;
import app.callbacks.AppConfig;
import app.callbacks.AppState;

import java.util.ArrayList;
import java.util.List;

import tools.logging.Logger;

/**
 * Binds the employees list screen and keeps the views it gave listeners to, so unbind() can detach
 * them. Both listeners read target.status when each event fires, not when binding runs.
 */
public class TrackIncidentEmployeesList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null marks the binding as already cleared.
   */
  public TrackIncidentEmployeesList target;

  public View employeesEditTextView;

  /**
   * Kept so unbind() can hand the exact instance that was added to removeTextChangedListener.
   */
  public TextWatcher employeesTextWatcher;

  public View startGroupDiscussionView;

  public TrackIncidentEmployeesList_ViewBinding(TrackIncidentEmployeesList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the
    // found view is not a RecyclerView, so a layout mismatch fails during binding rather than
    // later.
    target.employees_list_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.employees_list_recyclerview, "field 'employees_list_recyclerview'"), R.id.employees_list_recyclerview, "field 'employees_list_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_button_start_group_discussion, "field 'button_start_group_discussion' and method 'onClickStartGroupDiscussion'");
    // The cast result is discarded; the call only checks that the view is a Button before the
    // listener is attached.
    Utils.castView(view, R.id.id_button_start_group_discussion, "field 'button_start_group_discussion'", Button.class);
    startGroupDiscussionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Logger.debug("Jordan - onClickStartGroupDiscussion - " + target.status);
        // A new list is built on every click, so ids from an earlier click never carry over.
        ArrayList<String> tabContacts = new ArrayList<>();
        // status chooses which status list supplies the user ids. Any value other than these
        // three leaves tabContacts empty, so no discussion starts.
        switch (target.status) {
          case "no_response": {
            List<EnSansReponse> enSansReponse = AppConfig.getInstance().collaborateurs.getEnSansReponse();
            for (int i = 0; i < enSansReponse.size(); i++) {
              Logger.debug("Jordan - List ForEach (ListeUtilisateursEnSansReponse)- " + enSansReponse.get(i).getIdUtilisateur());
              tabContacts.add(enSansReponse.get(i).getIdUtilisateur());
            }
            break;
          }
          case "safe": {
            List<EnSecurite> enSecurite = AppConfig.getInstance().collaborateurs.getEnSecurite();
            for (int i = 0; i < enSecurite.size(); i++) {
              Logger.debug("Jordan - List ForEach (ListeUtilisateursEnSecurite) - " + enSecurite.get(i).getIdUtilisateur());
              tabContacts.add(enSecurite.get(i).getIdUtilisateur());
            }
            break;
          }
          case "not_safe": {
            List<EnDanger> enDanger = AppConfig.getInstance().collaborateurs.getEnDanger();
            for (int i = 0; i < enDanger.size(); i++) {
              Logger.debug("Jordan - List ForEach (ListeUtilisateursEnDanger) - " + enDanger.get(i).getIdUtilisateur());
              tabContacts.add(enDanger.get(i).getIdUtilisateur());
            }
            break;
          }
          default:
            break;
        }
        Logger.debug("Jordan - TabContacts.size - " + tabContacts.size());
        // A discussion starts only when at least one id was collected. With an empty list,
        // AppState.recentItems keeps whatever it held before.
        if (tabContacts.size() > 0) {
          Logger.debug("Jordan - TabContacts - " + tabContacts);
          // clear() empties the list object recentItems held before, so any other holder of that
          // object sees it empty too; recentItems then points at the new list. Example: status
          // "safe" with two entries in getEnSecurite() gives a two-id list that replaces
          // recentItems before the messenger opens with target as its context.
          AppState.recentItems.clear();
          AppState.recentItems = tabContacts;
          AppUtils.openMessenger(target);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.employees_list_edit_text, "method 'onTextChanged'");
    employeesEditTextView = view;
    employeesTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        Logger.debug("Jordan - Search ? " + p0);
        Filter filter;
        // A fresh filter is built on every keystroke from the adapter matching status. An
        // unknown type returns without filtering.
        switch (target.status) {
          case "no_response":
            filter = target.inNoResponseAdapter.getFilter();
            break;
          case "safe":
            filter = target.inSafeAdapter.getFilter();
            break;
          case "not_safe":
            filter = target.inDangerAdapter.getFilter();
            break;
          default:
            return;
        }
        // An Android Filter matches on a worker thread and publishes results on the main thread,
        // so the list updates after this method returns.
        filter.filter(p0);
      }
      // Left empty; TextWatcher requires all three methods, but only onTextChanged acts.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(employeesTextWatcher);
  }

  @Override
  public void unbind() {
    TrackIncidentEmployeesList target = this.target;
    // Copying target to a local first lets the bound field below still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employees_list_recyclerview = null;

    // Removing the listener drops the view's reference to the anonymous handler, which holds
    // target.
    startGroupDiscussionView.setOnClickListener(null);
    startGroupDiscussionView = null;
    ((TextView) employeesEditTextView).removeTextChangedListener(employeesTextWatcher);
    employeesTextWatcher = null;
    employeesEditTextView = null;
  }
}
