package in.myinnos.batteryinfopro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static key-value store over one SharedPreferences file, named once by init (App.onCreate).
 * Writes use apply, so they are visible to later reads at once and reach disk in the background.
 */
public class Remember {

    private static SharedPreferences preferences;

    public static void init(Context context, String prefsName) {
        preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
