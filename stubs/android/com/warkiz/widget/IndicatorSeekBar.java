/*
 * STAND-IN for com.warkiz.widget.IndicatorSeekBar (warkiz IndicatorSeekBar 2.x, which no package
 * registry serves). Written for this app from its callers (DeclareIncidentActivity and its
 * ViewBinding); not the library's code. A horizontal seek bar over [min, max] with an optional
 * number of evenly spaced ticks: dragging moves the thumb, and on release it snaps to the nearest
 * tick. Every change of progress, by touch or by setProgress, is reported to onSeeking.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar over min to max with optional ticks, which it snaps to on release, reporting each
 * progress change to the listener.
 */
public class IndicatorSeekBar extends View {

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int tickCount = 0;
    private OnSeekChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to View; unlike the library, which reads its own XML attributes
     * for range, ticks and colours, this stub takes the range and ticks only from setMax and
     * setTickCount.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the maximum; the progress is kept within the new range. */
    public void setMax(float max) {
        this.max = Math.max(min, max);
        if (progress > this.max) {
            setProgressInternal(this.max, false);
        }
        invalidate();
    }

    public float getMax() {
        return max;
    }

    /** Number of ticks, ends included; 0 or 1 means none. */
    public void setTickCount(int tickCount) {
        this.tickCount = Math.max(0, tickCount);
        invalidate();
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setProgress(float progress) {
        setProgressInternal(progress, false);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return Math.round(progress * 10f) / 10f;
    }

    private void setProgressInternal(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = getProgressFloat();
            params.fromUser = fromUser;
            params.thumbPosition = nearestTick(progress);
            listener.onSeeking(params);
        }
    }

    private int nearestTick(float value) {
        if (tickCount < 2 || max == min) {
            return 0;
        }
        return Math.round((value - min) / (max - min) * (tickCount - 1));
    }

    private float tickValue(int index) {
        return min + (max - min) * index / (tickCount - 1);
    }

    private float trackStart() {
        return getPaddingLeft() + 12f * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 12f * density;
    }

    private float valueAt(float x) {
        float start = trackStart();
        float end = trackEnd();
        if (end <= start) {
            return progress;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - start) / (end - start)));
        return min + fraction * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgressInternal(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressInternal(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float value = valueAt(event.getX());
                if (tickCount >= 2) {
                    value = tickValue(nearestTick(value));
                }
                setProgressInternal(value, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32f * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Colours and sizes are fixed here, and no indicator bubble or tick labels are drawn, both of
     * which the library can show.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = trackStart();
        float end = trackEnd();
        float fraction = max == min ? 0f : (progress - min) / (max - min);
        float thumbX = start + (end - start) * fraction;
        paint.setStrokeWidth(2f * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, end, y, paint);
        paint.setColor(Color.rgb(0xFF, 0x8C, 0x00));
        canvas.drawLine(start, y, thumbX, y, paint);
        if (tickCount >= 2) {
            for (int i = 0; i < tickCount; i++) {
                float x = start + (end - start) * i / (tickCount - 1);
                canvas.drawCircle(x, y, 3f * density, paint);
            }
        }
        canvas.drawCircle(thumbX, y, 9f * density, paint);
    }
}
