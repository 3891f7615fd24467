/*
 * Shows the check-safety screen; ButterKnife.bind creates its matching _ViewBinding, which wires
 * the close, message and call buttons.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import fr.solmetra.connect.R;

import app.callbacks.BaseActivity;

public class DeclareIncidentCheckSafetyActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_declare_incident_check_safety);
    ButterKnife.bind(this, getWindow().getDecorView());
  }
}
