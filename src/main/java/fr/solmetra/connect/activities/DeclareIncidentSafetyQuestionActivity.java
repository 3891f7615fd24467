package fr.solmetra.connect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import fr.solmetra.connect.R;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

/**
 * Custom question asked to the employees (request 2032): extra "question" in and out, with
 * RESULT_OK when validated (button or up arrow).
 */
public class DeclareIncidentSafetyQuestionActivity extends BaseActivity {

  public EditText question;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_declare_incident_safety_question);
    ButterKnife.bind(this, getWindow().getDecorView());

    if (getSupportActionBar() != null) {
      AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.declare_incident_text_safety_question));
    }

    String text = getIntent().getStringExtra("question");
    // The button's placeholder text is not a question.
    if (text != null && !text.equals(getString(R.string.declare_incident_text_safety_question))) {
      question.setText(text);
    }

    findViewById(R.id.safety_question_validate).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        returnQuestion();
      }
    });
  }

  public void returnQuestion() {
    setResult(RESULT_OK, new Intent().putExtra("question", question.getText().toString()));
    finish();
  }

  @Override
  public boolean onSupportNavigateUp() {
    returnQuestion();
    return false;
  }
}
