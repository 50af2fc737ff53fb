// Stand-in for the app maker's font library: makes an asset font the one behind a default Typeface
// name (e.g. "SERIF"). Any failure is logged and ignored, so app start never breaks on it.
package in.myinnos.customfontlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

public class TypefaceUtil {

    private static final String TAG = "TypefaceUtil";

    private TypefaceUtil() {
    }

    public static void overrideFont(Context context, String defaultFontName, String assetPath) {
        Typeface font;
        try {
            font = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (Throwable t) {
            Log.w(TAG, "Cannot load font " + assetPath, t);
            return;
        }
        // The static field, e.g. Typeface.SERIF (refused where the field is final).
        try {
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (Throwable t) {
            Log.w(TAG, "Cannot replace Typeface." + defaultFontName + ": " + t);
        }
        // The system font map, used for family names such as "serif".
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Typeface> fonts = (Map<String, Typeface>) field.get(null);
            if (fonts != null) fonts.put(defaultFontName.toLowerCase(Locale.ROOT), font);
        } catch (Throwable t) {
            Log.w(TAG, "Cannot replace font family " + defaultFontName + ": " + t);
        }
    }
}
