/*
 * Measures itself to fit exactly pageCount dots plus padding and draws them centred in whatever
 * width it is given. Dot radius and gap are fixed in dp and turned into pixels with the screen
 * density in the constructor. The owner sets the count, the current page and the two colours. Each
 * setter schedules a redraw, and the count also schedules a new layout.
 */
package in.myinnos.batteryinfopro.activity.intro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A centred row of page dots; the current page's dot has the active colour. Colours are given as
 * resource ids.
 */
public class CircleIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int pageCount;
    private int currentPage;
    /**
     * Opaque white for the current dot and half-transparent white for the others, until colours
     * are set from resources.
     */
    private int activeColor = 0xffffffff;
    private int inactiveColor = 0x80ffffff;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 4 dp radius and an 8 dp gap; at density 2 that is 8 px and 16 px.
        radius = 4 * density;
        spacing = 8 * density;
    }

    public void setPageIndicators(int count) {
        pageCount = count;
        // The count changes the measured width, so a layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    public void setActiveIndicatorColor(int colorRes) {
        activeColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setInactiveIndicatorColor(int colorRes) {
        inactiveColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private float dotsWidth() {
        // E.g. 3 pages at density 2 give 3 * 16 + 2 * 16 = 80 px; 0 pages give 0 rather than a
        // negative gap.
        return pageCount == 0 ? 0 : pageCount * 2 * radius + (pageCount - 1) * spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(dotsWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize fits the wanted size to the parent's spec, e.g. it caps the size at an
        // AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the first dot: left padding, half the spare width, then one radius; with width
        // 100, no padding and dotsWidth 80, that is 10 + 8 = 18.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth()) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A currentPage outside 0 to pageCount - 1 leaves every dot inactive.
            paint.setColor(i == currentPage ? activeColor : inactiveColor);
            canvas.drawCircle(x, y, radius, paint);
            // The next centre is one diameter plus the gap further on, e.g. 18, 50 and 82 for the
            // example above.
            x += 2 * radius + spacing;
        }
    }
}
