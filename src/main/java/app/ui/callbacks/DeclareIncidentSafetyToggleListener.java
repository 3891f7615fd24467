/*
 * Checkbox listener that enables the safety-question button only while the box is checked, with
 * dark blue text when enabled and grey when disabled.
 */
package app.ui.callbacks;

import android.widget.Button;
import android.widget.CompoundButton;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.DeclareIncidentActivity;

public final class DeclareIncidentSafetyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DeclareIncidentActivity activity;

    public DeclareIncidentSafetyToggleListener(DeclareIncidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        DeclareIncidentActivity incidentActivity = activity;
        Button button = incidentActivity.safety_question;
        // When the button field is null, the toggle changes nothing.
        if (button != null) {
            button.setEnabled(checked);
            // This uses the Resources.getColor overload that takes no theme argument.
            incidentActivity.safety_question.setTextColor(
                    incidentActivity.getResources().getColor(checked ? R.color.colorDarkBlue : R.color.colorGrey)
            );
        }
    }
}
