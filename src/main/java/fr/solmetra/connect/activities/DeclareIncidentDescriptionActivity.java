package fr.solmetra.connect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.solmetra.connect.R;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

/**
 * Text of the incident description (request 2024): extras "title" and "description" in,
 * "final_description" out with RESULT_OK when validated (button or up arrow).
 */
public class DeclareIncidentDescriptionActivity extends BaseActivity {

  public EditText text_description;
  public TextView show_incident_title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_declare_incident_description);
    ButterKnife.bind(this, getWindow().getDecorView());

    if (getSupportActionBar() != null) {
      AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.declare_incident_text_describe_the_situation));
    }

    show_incident_title.setText(getIntent().getStringExtra("title"));
    String description = getIntent().getStringExtra("description");
    // The button's placeholder text is not a description.
    if (description != null && !description.equals(getString(R.string.declare_incident_text_describe_the_situation))) {
      text_description.setText(description);
    }

    findViewById(R.id.describe_situation_validate).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        returnDescription();
      }
    });
  }

  public void returnDescription() {
    setResult(RESULT_OK, new Intent().putExtra("final_description", text_description.getText().toString()));
    finish();
  }

  @Override
  public boolean onSupportNavigateUp() {
    returnDescription();
    return false;
  }
}
