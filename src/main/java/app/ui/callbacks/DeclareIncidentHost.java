package app.ui.callbacks;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import fr.solmetra.connect.activities.DeclareIncidentActivity;

/**
 * Radius seekbar listener of the declare-incident activity: the value (km) goes to radiusText and
 * its "(x km)" indicator, then the send button is re-evaluated.
 */
public class DeclareIncidentHost implements OnSeekChangeListener {
    public final DeclareIncidentActivity activity;

    public DeclareIncidentHost(DeclareIncidentActivity declareIncidentActivity) {
        this.activity = declareIncidentActivity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        activity.radiusText = String.valueOf(seekParams.progressFloat);
        activity.radiation_indicator.setText("(".concat(activity.radiusText).concat(" km)"));
        activity.updatePreventButton();
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
