/*
 * Click handler that flips a SmoothCheckBox and plays the check or uncheck animation that matches
 * the new state.
 */
package app.ui.checkbox.listeners;

import android.view.View;

import droidninja.filepicker.views.SmoothCheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final SmoothCheckBox checkBox;

    public CheckBoxClickListener(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        checkBox.toggle();
        // Resetting the tick state and drawn distance to zero makes the animation start from an
        // undrawn tick.
        checkBox.mTickDrawing = false;
        checkBox.mDrewDistance = 0f;
        // isChecked is read after toggle, so it gives the new state.
        if (checkBox.isChecked()) {
            checkBox.startCheckedAnimation();
        } else {
            checkBox.startUnCheckedAnimation();
        }
    }
}
