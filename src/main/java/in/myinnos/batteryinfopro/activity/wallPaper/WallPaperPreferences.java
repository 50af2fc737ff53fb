/*
 * Static helpers that draw the battery live wallpaper from the current battery level, the clock
 * and values in the default SharedPreferences. resolveMode fills the whole physical screen in one
 * of three modes. Simple and day modes paint a full background with a top band that covers the
 * drained share of the screen, while battery mode paints one color chosen from the charge level.
 * drawText centers a message using the stored typeface and size, and batteryText reports whether
 * that text is enabled. Nothing is cached, so every call reads battery, time and preferences
 * again.
 */
package in.myinnos.batteryinfopro.activity.wallPaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import in.myinnos.batteryinfopro.R;

import java.util.Calendar;

/**
 * Package-private, with no instance state; callers use the static methods only.
 */
class WallPaperPreferences {

    /**
     * charge and discharge are color ints passed straight to Paint.setColor. Real metrics include
     * the system bars, so the rectangles cover the whole display.
     */
    static void resolveMode(Context context, Canvas c, int charge, int discharge){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        float width = displayMetrics.widthPixels; //(w)
        float height = displayMetrics.heightPixels; //(h)
        Paint background = new Paint(); // ( which is background color )
        Paint foreground = new Paint(); // ( which is foreground color )

        // Get current battery levels
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The battery capacity is a whole percentage from 0 to 100, held as a float for the band
        // arithmetic.
        float percentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // For example, with a height of 2000 px at 75%, yPos is 2000 - 1500 = 500, so the top 500
        // px take the foreground color. The band shrinks to nothing at 100%.
        float yPos = height - (percentage*height/100);// (100 - percentage) * height / 100
        // mode choice
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The mode is stored as a string and defaults to "0". Any value other than 1 or 2 falls to
        // the default branch, even though default is written first.
        int mode =  Integer.parseInt(sharedPreferences
                .getString(context.getString(R.string.pref_mode), String.valueOf(0)));
        switch (mode) {
            default:
                // SIMPLE MODE - Get color resources - charging and discharging
                foreground.setColor(discharge);
                // The charge color fills the screen, and the discharge color then covers the
                // drained top part.
                background.setColor(charge);
                // DRAW RECTANGLES
                // canvas.drawRect(rect, paint) => like this drawRect(float left, float top, float right, float bottom, Paint paint)
                // draw background color to whole canvas so it doesn't get glitches
                c.drawRect(0, 0, width, height, background);
                // This is drawn after the background so it paints over it. At 100%, yPos is 0 and
                // the band is empty.
                c.drawRect(0, 0, width, yPos, foreground);
                break;
            case 1:
                // BATTERY MODE
                batteryModes(context, background, percentage);
                // DRAW RECTANGLES
                // canvas.drawRect(rect, paint) => like this drawRect(float left, float top, float right, float bottom, Paint paint)
                c.drawRect(0, 0, width, height, background);
                // Battery mode paints a single color and draws no level band.
                break;
            case 2:
                // Day Mode - Get color resources
                dayModes(context, foreground, background);
                // DRAW RECTANGLES
                // canvas.drawRect(rect, paint) => like this drawRect(float left, float top, float right, float bottom, Paint paint)
                c.drawRect(0, 0, width, height, background);
                // Day mode uses the same split as simple mode, but its colors come from the hour.
                c.drawRect(0, 0, width, yPos, foreground);
                break;
        }
    }

    /**
     * Every matching check overwrites the one before it, so the lowest threshold reached wins. At
     * 45%, the 50 check matches and the 40 check does not, which gives materialLightestOrange. At
     * 20% or below the color is red.
     */
    private static void batteryModes(Context context, Paint background, float percentage) {
        if (percentage <= 100) background.setColor(ContextCompat.getColor(context, R.color.materialGreen));
        if (percentage <= 90) background.setColor(ContextCompat.getColor(context, R.color.materialLightGreen));
        if (percentage <= 80) background.setColor(ContextCompat.getColor(context, R.color.materialLightestGreen));
        if (percentage <= 70) background.setColor(ContextCompat.getColor(context, R.color.materialLightestYellow));
        if (percentage <= 60) background.setColor(ContextCompat.getColor(context, R.color.materialLightYellow));
        if (percentage <= 50) background.setColor(ContextCompat.getColor(context, R.color.materialLightestOrange));
        if (percentage <= 40) background.setColor(ContextCompat.getColor(context, R.color.materialLightOrange));
        if (percentage <= 30) background.setColor(ContextCompat.getColor(context, R.color.materialOrange));
        if (percentage <= 20) background.setColor(ContextCompat.getColor(context, R.color.materialRed));
        if (percentage <= 15) background.setColor(ContextCompat.getColor(context, R.color.materialRed));
    }

    /**
     * Later checks overwrite earlier ones, so the last band reached wins: 15:00 gives the noon
     * colors. foreground gets the light shade and background the base shade. From 21:00 through
     * 5:59 both get the night colors.
     */
    private static void dayModes(Context context, Paint foreground, Paint background) {
        // The hour is read in the device's default time zone each time a frame is drawn.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if(hour >= 6) { foreground.setColor(ContextCompat.getColor(context, R.color.sunriseLight)); background.setColor(ContextCompat.getColor(context, R.color.sunrise));}
        if(hour >= 9) { foreground.setColor(ContextCompat.getColor(context, R.color.morningLight)); background.setColor(ContextCompat.getColor(context, R.color.morning));}
        if(hour >= 11) { foreground.setColor(ContextCompat.getColor(context, R.color.zenitLight)); background.setColor(ContextCompat.getColor(context, R.color.zenit));}
        if(hour >= 14) { foreground.setColor(ContextCompat.getColor(context, R.color.noonLight)); background.setColor(ContextCompat.getColor(context, R.color.noon));}
        if(hour >= 17) { foreground.setColor(ContextCompat.getColor(context, R.color.afternoonLight)); background.setColor(ContextCompat.getColor(context, R.color.afternoon));}
        if(hour >= 21 || hour < 6) { foreground.setColor(ContextCompat.getColor(context, R.color.nightLight)); background.setColor(ContextCompat.getColor(context, R.color.night));}
    }

    /**
     * Reads the same "batteryText" key that the settings screen toggles, and returns false when it
     * is unset.
     */
    static boolean batteryText(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("batteryText", false);
    }

    /**
     * The choice is stored as a string and defaults to "3", which gives Typeface.DEFAULT. Values 5
     * and 6 load a bundled font from assets on every call, 7 to 9 pick system families, and any
     * other number, such as 4, gives DEFAULT_BOLD.
     */
    private static Typeface resolveTypeface(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int set = Integer.parseInt(sharedPreferences
                .getString(context.getString(R.string.pref_typeface), String.valueOf(3)));
        switch (set) {
            default:
                return Typeface.DEFAULT_BOLD;
            case 3:
                return Typeface.DEFAULT;
            case 5:
                return Typeface.createFromAsset(context.getAssets(),
                        "fonts/Montserrat-Regular.ttf");
            case 6:
                return Typeface.createFromAsset(context.getAssets(),
                        "fonts/Ubuntu-R.ttf");
            case 7:
                return Typeface.MONOSPACE;
            case 8:
                return Typeface.SANS_SERIF;
            case 9:
                return Typeface.SERIF;
        }
    }

    /**
     * The size is returned as the stored string, with "20" when unset; drawText parses it.
     */
    private static String textSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("sizeTxt", "20");
    }

    /**
     * bounds is scratch space. It first receives the canvas clip bounds and is then overwritten
     * with the text bounds, so the canvas size has to be read in between.
     */
    static void drawText(Context context, Paint textPaint, Canvas canvas, String message, int colorInt, Rect bounds) {
        // SETTINGS
        textPaint.setTypeface(resolveTypeface(context));
        textPaint.setAntiAlias(true);
        textPaint.setElegantTextHeight(true);
        // Alignment is set before the parse. If the stored size is not a number, the exception is
        // caught and the paint keeps its earlier size while the alignment still applies.
        try{
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The stored value is multiplied by 10, so the default "20" gives a 200 px text size.
            textPaint.setTextSize(Integer.parseInt(textSize(context)) * 10);
        }catch (Exception e){}
        textPaint.setColor(colorInt);

        // retrieve canvas measurements
        canvas.getClipBounds(bounds);
        // The canvas size is saved here, before getTextBounds replaces bounds.
        int cHeight = bounds.height();
        int cWidth = bounds.width();
        try {
            // The text bounds are measured from the baseline, so top is negative. A null message
            // throws here, and the catch leaves the clip bounds in place.
            textPaint.getTextBounds(message, 0, message.length(), bounds);
        } catch (Exception ignored){}
        // With CENTER alignment, x marks the middle of the text, not its left edge.
        float x = cWidth / 2f;
        // For example, on a 2000 px canvas with text top -150 and bottom 10, the text height is
        // 160 and y is 1000 + 80 - 10 = 1070. The glyph box then spans 920 to 1080, centered on
        // 1000.
        float y = ( cHeight / 2f ) + (bounds.height() / 2f) - bounds.bottom;
        // This check keeps a null message from reaching Canvas.drawText.
        if (message != null) {
            canvas.drawText(message, x, y, textPaint);
        }
    }
}
