/*
 * Fills the description screen's editable text and title fields from required views, so a layout
 * missing either one throws during binding. unbind() sets both fields to null and throws if called
 * again.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class DeclareIncidentDescriptionActivity_ViewBinding implements Unbinder {
  public DeclareIncidentDescriptionActivity target;

  public DeclareIncidentDescriptionActivity_ViewBinding(
          DeclareIncidentDescriptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.describe_situation_edittext, "field 'text_description'");
    // castView fails unless the view is an EditText.
    target.text_description = Utils.castView(view, R.id.describe_situation_edittext, "field 'text_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.describe_situation_title, "field 'show_incident_title'");
    target.show_incident_title = Utils.castView(view, R.id.describe_situation_title, "field 'show_incident_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareIncidentDescriptionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes any later unbind() fail with IllegalStateException.
    this.target = null;

    target.text_description = null;
    target.show_incident_title = null;
  }
}
