/*
 * Runnable that turns tick drawing back on for the checkbox and schedules a redraw so the change
 * appears on screen.
 */
package app.ui.checkbox.listeners;

import droidninja.filepicker.views.SmoothCheckBox;

public final class CheckBoxResetTask implements Runnable {
    public final SmoothCheckBox checkBox;
    public CheckBoxResetTask(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void run() {
        checkBox.mTickDrawing = true;
        checkBox.postInvalidate();
    }
}
