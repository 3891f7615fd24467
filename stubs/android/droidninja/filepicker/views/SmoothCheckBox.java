/*
 * STAND-IN for droidninja.filepicker.views.SmoothCheckBox (droidninja FilePicker). Written for this
 * app from the code lifted out of it (app/ui/checkbox/listeners); not the library's code. A round
 * check box: a tap toggles it; once checked, the tick is drawn shortly after (mTickDrawing).
 */
package droidninja.filepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SmoothCheckBox extends View implements Checkable {

    private static final long TICK_DELAY = 100L;

    /** Whether the tick is fully drawn. */
    public boolean mTickDrawing;
    /** How far the tick is drawn, 0..1, while mTickDrawing is false. */
    public float mDrewDistance;

    private boolean mChecked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (isChecked()) {
                    startCheckedAnimation();
                } else {
                    startUnCheckedAnimation();
                }
            }
        });
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mTickDrawing = checked;
        mDrewDistance = checked ? 1f : 0f;
        invalidate();
    }

    @Override
    public void toggle() {
        mChecked = !mChecked;
        invalidate();
    }

    /** Draws the tick after a short delay. */
    public void startCheckedAnimation() {
        mTickDrawing = false;
        mDrewDistance = 0f;
        invalidate();
        // Unlike the library's SmoothCheckBox, which draws the tick stroke by stroke over many
        // frames, this stub shows the whole tick at once when TICK_DELAY has passed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mTickDrawing = true;
                mDrewDistance = 1f;
                postInvalidate();
            }
        }, TICK_DELAY);
    }

    /** Clears the tick at once. */
    public void startUnCheckedAnimation() {
        mTickDrawing = false;
        mDrewDistance = 0f;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f - paint.getStrokeWidth();
        paint.setStyle(mChecked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(mChecked ? Color.rgb(0x25, 0x9B, 0x24) : Color.LTGRAY);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
        float part = mTickDrawing ? 1f : mDrewDistance;
        if (mChecked && part > 0f) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            float x0 = w * 0.28f, y0 = h * 0.52f, x1 = w * 0.44f, y1 = h * 0.68f, x2 = w * 0.74f, y2 = h * 0.36f;
            float first = Math.min(part * 2f, 1f);
            canvas.drawLine(x0, y0, x0 + (x1 - x0) * first, y0 + (y1 - y0) * first, paint);
            if (part > 0.5f) {
                float second = (part - 0.5f) * 2f;
                canvas.drawLine(x1, y1, x1 + (x2 - x1) * second, y1 + (y2 - y1) * second, paint);
            }
        }
    }
}
