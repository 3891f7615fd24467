/*
 * STAND-IN for com.chauthai.swipereveallayout.SwipeRevealLayout (which no package registry serves).
 * Written for this app from its callers (ChatListAdapter and its ViewBindings); not the library's
 * code. A ViewGroup for layouts with two children: the first is the layer behind (e.g. a delete
 * button), the last is the main layer on top. A horizontal swipe from the drag edge slides the main
 * layer aside to reveal the layer behind; past half its width it opens, else it closes.
 * The drag edge is left by default; a layout may set the res-auto attribute dragEdge="right".
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {

    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    /** Told by the layout when it opens or closes (ViewBinderHelper listens). */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private int dragEdge = DRAG_EDGE_LEFT;
    private boolean opened;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            String edge = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "dragEdge");
            // Only "right" (or its number) moves the edge here; any other value, including the top
            // and bottom edges that the library accepts, keeps the left edge.
            if ("right".equals(edge) || String.valueOf(DRAG_EDGE_RIGHT).equals(edge)) {
                dragEdge = DRAG_EDGE_RIGHT;
            }
        }
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** How far the main layer moves when open: the layer behind's width, towards the far side. */
    private float openTranslation() {
        View secondary = secondaryView();
        int width = secondary == null ? 0 : secondary.getMeasuredWidth();
        return dragEdge == DRAG_EDGE_LEFT ? width : -width;
    }

    private void setOpened(boolean open, boolean animation) {
        View main = mainView();
        boolean changed = opened != open;
        opened = open;
        if (main != null) {
            float target = open ? openTranslation() : 0f;
            if (animation) {
                main.animate().translationX(target).setDuration(200).start();
            } else {
                main.animate().cancel();
                main.setTranslationX(target);
            }
        }
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        View secondary = secondaryView();
        if (secondary != null) {
            int w = secondary.getMeasuredWidth();
            int x = dragEdge == DRAG_EDGE_LEFT ? left : right - w;
            secondary.layout(x, top, x + w, top + secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
            main.setTranslationX(opened ? openTranslation() : 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                View main = mainView();
                startTranslation = main == null ? 0f : main.getTranslationX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null || secondaryView() == null) {
            return super.onTouchEvent(ev);
        }
        float limit = openTranslation();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = startTranslation + ev.getX() - downX;
                float lo = Math.min(0f, limit);
                float hi = Math.max(0f, limit);
                main.setTranslationX(Math.max(lo, Math.min(hi, moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Whether the layout opens depends only on where the layer is let go: past half
                // the width of the layer behind opens it. The library also opens or closes on a
                // quick fling, but this stub ignores swipe speed.
                boolean open = limit != 0f && Math.abs(main.getTranslationX()) > Math.abs(limit) / 2f;
                setOpened(open, true);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
