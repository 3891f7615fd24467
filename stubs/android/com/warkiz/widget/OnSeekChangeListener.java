/*
 * STAND-IN for com.warkiz.widget.OnSeekChangeListener (warkiz IndicatorSeekBar 2.x, which no
 * package registry serves). Written for this app from its implementer (DeclareIncidentHost);
 * not the library's code.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** The progress changed (by the user or by setProgress). */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
