/*
 * getItemOffsets reserves bottomOffset pixels under every item, and onDrawOver draws into that
 * band. It first draws one grey dot per adapter item, centered horizontally, then a darker dot for
 * the first visible item. The darker dot is shifted toward the next dot by how far that item has
 * scrolled left. Sizes are fixed at construction from the system display density, and the single
 * Paint is recolored before each pass. The layout manager must be a LinearLayoutManager and the
 * adapter non-null, or onDrawOver throws.
 */
package app.ui.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView ItemDecoration that makes room for a row of dots representing the pages in the RecyclerView.
 */
public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once from the system resources when the class loads; every dp size below is multiplied
     * by it.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public final int bottomOffset;
    public final float dotSize;
    public final float strokeWidth;
    public final float dotSpacing;
    public final Interpolator interpolator;
    public final Paint paint;

    public PageIndicatorDecoration() {
        // At density 2 this gives bottomOffset 32 px, strokeWidth and dotSize 8 px, and dotSpacing
        // 24 px.
        bottomOffset = (int)(16 * density);
        strokeWidth = 4 * density;
        dotSize = strokeWidth;
        dotSpacing = 12 * density;
        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        // Stroke width equals dotSize while drawCircle uses radius dotSize / 2, so the stroke
        // fills the ring down to the center and each dot shows as a solid disc of diameter 2 ×
        // dotSize, 16 px at density 2.
        paint.setStrokeWidth(dotSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, not only the last, gets the band at its bottom.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        // Math.max keeps the gap total at 0 for an empty adapter instead of going negative; with 3
        // items at density 2 the width is 24 + 48 = 72, so on a 1080 px parent the first dot
        // center is at 504.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomOffset / 2.0F;

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        //find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        // NO_POSITION when nothing is laid out, in which case only the grey dots have been drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        //find offset of active page (if the user is scrolling)
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        //on swipe the active item will be positioned from [-width, 0]
        //interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float)width);

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress);
    }

    private void drawInactiveDots(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        float start = indicatorStartX;
        // Black at alpha 0x33, about 20 percent opacity, for the inactive dots.
        paint.setColor(0x33000000);
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(start, indicatorPosY, dotSize / 2F, paint);
            start += itemWidth;
        }
    }

    private void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        //width of item indicator including padding
        float itemWidth = dotSize + dotSpacing;
        // Black at alpha 0xDE, about 87 percent opacity, drawn over the grey dot at the same
        // place.
        paint.setColor(0xDE000000);
        float highlightStart = 0;
        // Both branches start from the same center, and with progress 0 the added shift would be
        // 0, so they draw the same point; at position 1 with start 504, itemWidth 32 and progress
        // 0.5 the center is 536 + 16 = 552.
        if (progress == 0.0F){
            highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, dotSize / 2F, paint);
        }
        else
        {
            highlightStart = indicatorStartX + itemWidth * highlightPosition;
            highlightStart += progress * itemWidth;
            c.drawCircle(highlightStart, indicatorPosY, dotSize / 2F, paint);
        }
    }
}
