/*
 * Lists the safety instructions from AppConfig.consignes in a vertical RecyclerView through
 * SafetyInstructionListAdapter, which also receives this activity. The toolbar title is set only
 * when an action bar exists, and up navigation finishes the screen.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.SafetyInstructionListAdapter;

import app.callbacks.AppConfig;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

public class DeclareIncidentSafetyInstructionActivity extends BaseActivity {
  @BindView(R.id.safety_instruction_recyclerview)
  public RecyclerView safety_instruction_recyclerview;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_declare_incident_safety_instruction);
    ButterKnife.bind(this, getWindow().getDecorView());

    if (getSupportActionBar() != null) {
      AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.safety_instruction_title));
    }

    // This assigns again the field ButterKnife.bind has just set, looking it up by the same id.
    safety_instruction_recyclerview = findViewById(R.id.safety_instruction_recyclerview);
    LinearLayoutManager linearLayoutManager =
      new LinearLayoutManager(getApplicationContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    safety_instruction_recyclerview.setLayoutManager(linearLayoutManager);
    safety_instruction_recyclerview.setItemAnimator(new DefaultItemAnimator());
    // The list is read from AppConfig once, when the screen is created; the activity is passed to
    // the adapter as well.
    SafetyInstructionListAdapter mAdapter = new SafetyInstructionListAdapter(AppConfig.getInstance().consignes,this);
    safety_instruction_recyclerview.setAdapter(mAdapter);
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Returns false after finishing; the activity closes either way.
    finish();
    return false;
  }
}
