// Stand-in for the chart library: a small bar chart view. It draws the visible bars (at most
// setVisibleXRangeMaximum x units, starting where moveViewToX or a drag put them) scaled to the left
// axis' range, each in its data set's getColor(index), with the value label above it, the x-axis label
// below it, the axis labels at the sides, the first data set's label and the description at the foot.
// A tap on a bar shows the marker over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * This is a plain View that handles only drag-to-scroll and tap-to-highlight. MPAndroidChart's
 * BarChart also zooms on pinch and double tap by default.
 */
public class BarChart extends View {

    private static final int TEXT_COLOR = 0xFF424242;
    private static final int GRID_COLOR = 0xFFE0E0E0;
    /**
     * Exactly five labels are drawn on each side. MPAndroidChart instead takes the axis label
     * count from setLabelCount, with a default of six.
     */
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Description description = new Description();
    private BarData data;
    private MarkerView marker;
    private Highlight highlight;
    private BarEntry highlighted;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** The wanted x value at the left edge; kept inside the data when used. */
    private float viewX = -Float.MAX_VALUE;

    // Set by prepare(): the visible x range and its left edge.
    private float range;
    private float left;

    private float downX;
    private float lastTouchX;
    private boolean dragging;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Puts the left edge of the view at this x value (as far as the data reaches). */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    /** Works out the visible x range and the axes' ranges; false when there is no bar. */
    private boolean prepare() {
        if (data == null) return false;
        float half = data.getBarWidth() / 2f;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        boolean any = false;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            BarDataSet set = data.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                any = true;
            }
        }
        if (!any) return false;
        float xMin = minX - half;
        float xMax = maxX + half;
        range = Math.min(visibleXRangeMaximum, xMax - xMin);
        left = Math.max(xMin, Math.min(viewX, xMax - range));
        if (maxY == minY) maxY = minY + 1f;
        axisLeft.calculate(minY, maxY);
        axisRight.calculate(minY, maxY);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelSize = 10f * density;
        float gap = 4f * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(labelSize);
        if (!prepare()) {
            paint.setColor(TEXT_COLOR);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        BarDataSet first = data.getDataSetByIndex(0);
        float yMin = axisLeft.getAxisMinimum();
        float yMax = Math.max(axisLeft.getAxisMaximum(), yMin + 1e-3f);
        float rightMin = axisRight.getAxisMinimum();
        float rightMax = axisRight.getAxisMaximum();

        String[] leftLabels = new String[Y_LABELS];
        String[] rightLabels = new String[Y_LABELS];
        float leftWidth = 0f, rightWidth = 0f;
        for (int k = 0; k < Y_LABELS; k++) {
            leftLabels[k] = axisLeft.getFormattedLabel(yMin + (yMax - yMin) * k / (Y_LABELS - 1));
            rightLabels[k] = axisRight.getFormattedLabel(rightMin + (rightMax - rightMin) * k / (Y_LABELS - 1));
            leftWidth = Math.max(leftWidth, paint.measureText(leftLabels[k]));
            rightWidth = Math.max(rightWidth, paint.measureText(rightLabels[k]));
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + leftWidth + 2 * gap,
                getPaddingTop() + first.getValueTextSize() * density + 2 * gap,
                getWidth() - getPaddingRight() - rightWidth - 2 * gap,
                getHeight() - getPaddingBottom() - 2 * (labelSize + 2 * gap));
        if (content.width() <= 0 || content.height() <= 0) return;

        // Grid lines with the axis labels at both sides.
        for (int k = 0; k < Y_LABELS; k++) {
            float y = content.bottom - content.height() * k / (Y_LABELS - 1);
            paint.setColor(GRID_COLOR);
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setColor(TEXT_COLOR);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(leftLabels[k], content.left - gap, y + labelSize / 3f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(rightLabels[k], content.right + gap, y + labelSize / 3f, paint);
        }

        // The visible bars, their value labels above and x-axis labels below.
        float half = data.getBarWidth() / 2f;
        float base = toY(Math.max(yMin, Math.min(yMax, 0f)), yMin, yMax, content);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < data.getDataSetCount(); d++) {
            BarDataSet set = data.getDataSetByIndex(d);
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() + half < left || e.getX() - half > left + range) continue;
                float top = toY(Math.max(yMin, Math.min(yMax, e.getY())), yMin, yMax, content);
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.max(content.left, toX(e.getX() - half, content)), Math.min(top, base),
                        Math.min(content.right, toX(e.getX() + half, content)), Math.max(top, base), paint);
                float centre = toX(e.getX(), content);
                if (centre < content.left || centre > content.right) continue;
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                String value = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, d, viewPortHandler) : number(e.getY());
                canvas.drawText(value, centre, Math.min(top, base) - gap, paint);
                paint.setTextSize(labelSize);
                // X-axis labels appear only under visible bars of the first data set whose x falls
                // on the granularity. MPAndroidChart spaces its x-axis labels over the axis range,
                // not per entry.
                if (d == 0 && onGranularity(e.getX())) {
                    paint.setColor(TEXT_COLOR);
                    canvas.drawText(xAxis.getFormattedLabel(e.getX()), centre, content.bottom + gap + labelSize, paint);
                }
            }
        }

        // Foot line: the first data set's colour and label at the left, the description at the right.
        float foot = getHeight() - getPaddingBottom() - gap;
        // Only the first data set gets a legend entry here, whereas MPAndroidChart's legend lists
        // every data set.
        String label = first.getLabel();
        if (label != null && !label.isEmpty() && first.getEntryCount() > 0) {
            float square = labelSize * 0.8f;
            paint.setColor(first.getColor(0));
            canvas.drawRect(getPaddingLeft() + gap, foot - square, getPaddingLeft() + gap + square, foot, paint);
            paint.setColor(TEXT_COLOR);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, getPaddingLeft() + 2 * gap + square, foot, paint);
        }
        String text = description == null ? null : description.getText();
        if (text != null && !text.isEmpty()) {
            paint.setColor(TEXT_COLOR);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - getPaddingRight() - gap, foot, paint);
        }

        // The marker over the tapped bar, kept inside the chart.
        if (marker != null && highlighted != null && highlight != null) {
            float centre = toX(highlighted.getX(), content);
            if (centre >= content.left && centre <= content.right) {
                marker.refreshContent(highlighted, highlight);
                MPPointF offset = marker.getOffset();
                float top = toY(Math.max(yMin, Math.min(yMax, highlighted.getY())), yMin, yMax, content);
                float x = clamp(centre + offset.x, 0, getWidth() - marker.getWidth()) - offset.x;
                float y = clamp(top + offset.y, 0, getHeight() - marker.getHeight()) - offset.y;
                marker.draw(canvas, x, y);
            }
        }
    }

    private float toX(float x, RectF content) {
        return content.left + (x - left) / range * content.width();
    }

    private static float toY(float y, float yMin, float yMax, RectF content) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    private boolean onGranularity(float x) {
        float granularity = xAxis.getGranularity();
        if (granularity <= 0f) return true;
        float steps = x / granularity;
        return Math.abs(steps - Math.round(steps)) < 1e-3f;
    }

    private static String number(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    /** A drag scrolls the bars; a tap on a bar shows (or, tapped again, hides) the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF content = viewPortHandler.getContentRect();
        if (!prepare() || content.width() <= 0 || range <= 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastTouchX = downX;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    viewX = left - (event.getX() - lastTouchX) / content.width() * range;
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    selectAt(event.getX(), content);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void selectAt(float touchX, RectF content) {
        float x = left + (touchX - content.left) / content.width() * range;
        float half = data.getBarWidth() / 2f;
        // Only the first data set is searched for the tapped bar. MPAndroidChart's highlighter
        // looks for the touched x value across all data sets.
        BarDataSet set = data.getDataSetByIndex(0);
        BarEntry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (Math.abs(e.getX() - x) <= half) {
                found = e;
                break;
            }
        }
        highlighted = found == highlighted ? null : found;
        highlight = highlighted == null ? null : new Highlight(highlighted.getX(), highlighted.getY(), 0);
        invalidate();
    }
}
