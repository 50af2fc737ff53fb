/*
 * Draws a circular battery gauge that fills the largest centred square inside the padding.
 * setProgress clamps the value and invalidates, and onDraw recomputes the circle from the current
 * size every time, so it follows layout changes with no extra state. The track and the progress
 * arc share one stroke width and one oval.
 */
package in.myinnos.batteryinfopro.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Home screen battery ring: a faint full circle as the track and an arc from the top, clockwise,
 * for the level 0..100. The arc is green above 40, orange above 15 and red below.
 */
public class BatteryProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public BatteryProgressView(Context context) {
        this(context, null);
    }

    public BatteryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels; for example, density 3 gives a 30 px stroke.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Clamps to 0..100 and redraws.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        // Inset by half the stroke, so the stroke stays inside the square and is not clipped at
        // the edges.
        oval.set(left + half, top + half, left + size - half, top + size - half);

        canvas.drawOval(oval, trackPaint);
        // The boundaries fall to the lower colour: 40 itself is orange and 15 itself is red.
        progressPaint.setColor(progress > 40 ? 0xff4caf50 : progress > 15 ? 0xffff9800 : 0xfff44336);
        // Starts at -90 degrees, the top, with a proportional sweep: 25 gives 90 degrees and 100 a
        // full circle.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
