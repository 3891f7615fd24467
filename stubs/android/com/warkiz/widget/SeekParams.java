/*
 * STAND-IN for com.warkiz.widget.SeekParams (warkiz IndicatorSeekBar 2.x). Written for this app
 * from its callers; not the library's code. The state handed to OnSeekChangeListener.onSeeking.
 */
package com.warkiz.widget;

public class SeekParams {

    public final IndicatorSeekBar seekBar;
    /** Progress rounded to an int. */
    public int progress;
    /** Progress with one decimal. */
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick the thumb is nearest to (0 without ticks). */
    public int thumbPosition;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
