/*
 * Runnable that asks the checkbox to redraw; postInvalidate may be called from any thread.
 */
package app.ui.checkbox.listeners;

import droidninja.filepicker.views.SmoothCheckBox;

public final class CheckBoxRedrawTask implements Runnable {
    public final SmoothCheckBox checkBox;

    public CheckBoxRedrawTask(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void run() {
        checkBox.postInvalidate();
    }
}
