/*
 * Paints a round avatar: ShapeDrawable fills an oval in the background colour, and draw then
 * centres the text over it. The Builder collects the text colour, font, size, bold and upper-case
 * flags. buildRound supplies the text and background colour and constructs the drawable, which
 * reads the builder's values once in its constructor. Text size is either fixed in pixels or
 * worked out from the bounds at every draw.
 */
package in.myinnos.batteryinfopro.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A filled circle with a short text (usually one letter) drawn in its centre, used as an avatar.
 * Built with builder().beginConfig()...endConfig().buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint;
    private final String text;
    private final int fontSize;

    private TextDrawable(Builder builder) {
        super(new OvalShape());
        getPaint().setColor(builder.color);
        // Upper-casing happens once here, using the default locale of String.toUpperCase().
        text = builder.toUpperCase ? builder.text.toUpperCase() : builder.text;
        fontSize = builder.fontSize;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        // Fake bold thickens the strokes of any typeface, so bold works even when the font has no
        // bold style.
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Without a font size the text takes half the circle's height.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2f);
        // Shifts the baseline so the text's vertical middle sits on the centre. Ascent is negative
        // and descent is positive, so their half-sum is the offset from the baseline to the
        // middle. Example: centre 50, ascent -20 and descent 6 give 50 - (-7) = 57.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    /**
     * Twice the font size, so the drawable has a size of its own in wrap_content views.
     */
    @Override
    public int getIntrinsicWidth() {
        return fontSize > 0 ? fontSize * 2 : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return fontSize > 0 ? fontSize * 2 : -1;
    }

    public static class Builder {
        private String text = "";
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        private Typeface font = Typeface.DEFAULT;
        /**
         * -1 means no fixed size: the text then scales with the bounds, and the intrinsic size is
         * -1, meaning none.
         */
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /**
         * Text size in pixels.
         */
        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            // A null text becomes empty, so the constructor's toUpperCase and drawText never see
            // null.
            this.text = text == null ? "" : text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
