package fr.solmetra.connect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;

import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;

/**
 * Lets the user type a new event for the incident shown by TrackIncidentActivity. The text goes
 * back in the "event" extra of a RESULT_OK; TrackIncidentActivity posts it.
 */
public class TrackIncidentAddEventActivity extends BaseActivity {

    @BindView(R.id.add_event_edittext)
    public EditText event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_incident_add_event);
        ButterKnife.bind(this, getWindow().getDecorView());

        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getResources().getString(R.string.track_incident_add_event_title));
        }

        findViewById(R.id.add_event_validate_button).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra("event", event.getText().toString()));
            finish();
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
