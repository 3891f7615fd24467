/*
 * Binds the safety question screen's EditText, which must exist in the layout, and clears it in
 * unbind(). unbind() throws IllegalStateException when the bindings are already cleared.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class DeclareIncidentSafetyQuestionActivity_ViewBinding implements Unbinder {
  public DeclareIncidentSafetyQuestionActivity target;

  public DeclareIncidentSafetyQuestionActivity_ViewBinding(
          DeclareIncidentSafetyQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.safety_question_edittext, "field 'question'");
    target.question = Utils.castView(view, R.id.safety_question_edittext, "field 'question'", EditText.class);
  }

  @Override
  public void unbind() {
    DeclareIncidentSafetyQuestionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null before the field is cleared, so that repeated unbind() calls are detected.
    this.target = null;

    target.question = null;
  }
}
