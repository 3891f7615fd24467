/*
 * STAND-IN for com.tapadoo.alerter.Alert (the banner view of the Tapadoo Alerter library, which no
 * package registry serves). Written for this app from its callers; not the library's code.
 * A horizontal bar: icon on the left, title and text stacked on the right, on a coloured background.
 */
package com.tapadoo.alerter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private long duration = Alerter.DEFAULT_DURATION;

    public Alert(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        icon = new ImageView(context);
        icon.setVisibility(GONE);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setVisibility(GONE);
        text = new TextView(context);
        text.setVisibility(GONE);
        texts.addView(title);
        texts.addView(text);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // A tap dismisses the banner, as the library does.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    void setTitle(CharSequence value) {
        title.setText(value);
        title.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
    }

    void setText(CharSequence value) {
        text.setText(value);
        text.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
    }

    void setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(VISIBLE);
    }

    void setDuration(long millis) {
        duration = millis;
    }

    public long getDuration() {
        return duration;
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getTextView() {
        return text;
    }

    /** Removes the banner from the window it was added to; does nothing when already gone. */
    public void hide() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
