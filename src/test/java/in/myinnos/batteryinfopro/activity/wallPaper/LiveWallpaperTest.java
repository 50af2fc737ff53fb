/*
 * Tests the live wallpaper: LiveWallpaperActivity's preference screen with its colour pickers, and
 * the frames drawn by LiveWallpaperService's engine. The settings test clicks preferences through
 * the activity's ListView, picks swatches from picker dialogs found by their tag, and finally
 * applies the wallpaper through the system chooser intent. The engine test sets a battery level,
 * draws one frame into a bitmap the size of the display and inspects its pixels under different
 * preferences. Native graphics mode is used there so that the frames are really rasterised.
 */
package in.myinnos.batteryinfopro.activity.wallPaper;

import static in.myinnos.batteryinfopro.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.enrico.colorpicker.colorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /**
     * Preferences that exist only while batteryText is enabled; findPreference must return null
     * for them otherwise.
     */
    private static final String[] TEXT_OPTIONS = {"pref_typeface", "batteryColor", "sizeTxt"};

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    @Test
    public void settingsPickColoursShowTextOptionsOnlyWithTextAndApply() {
        LiveWallpaperActivity activity = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        idle();
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = activity.findViewById(android.R.id.list);
        // The charge colour starts at #4CAF50, the colour the picker gives id 1 when nothing is
        // stored for it.
        assertEquals("#4CAF50", LiveWallpaperActivity.SettingsFragment.chargePreference.getSummary());
        for (String key : TEXT_OPTIONS) {
            assertNull(settings.findPreference(key));
        }

        // The first click on batteryText adds the three text options; the second click further
        // down removes them again.
        clickItem(list, settings.findPreference("batteryText"));
        for (String key : TEXT_OPTIONS) {
            assertNotNull(settings.findPreference(key));
        }
        Preference[] colours = {LiveWallpaperActivity.SettingsFragment.chargePreference,
                LiveWallpaperActivity.SettingsFragment.dischargePreference, LiveWallpaperActivity.SettingsFragment.batteryColor};
        // Picker ids 1 to 3 belong to the charge, discharge and battery-text colours, in that
        // order. Each picker is found by its id as tag and each swatch by its content description.
        // For example, id 2 clicks #9C27B0 and expects 0xFF9C27B0 to be stored and #9C27B0 to be
        // the summary.
        String[] swatches = {"#2196F3", "#9C27B0", "#FFEB3B"};
        for (int id = 1; id <= 3; id++) {
            clickItem(list, colours[id - 1]);
            DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
            ArrayList<View> swatch = new ArrayList<>();
            picker.getView().findViewsWithText(swatch, swatches[id - 1], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            swatch.get(0).performClick();
            idle();
            // The hex swatch name has no alpha, so 0xFF000000 is ORed in before comparing with the
            // stored opaque colour.
            assertEquals(0xFF000000 | Integer.parseInt(swatches[id - 1].substring(1), 16), colorDialog.getPickerColor(activity, id));
            assertEquals(swatches[id - 1], colours[id - 1].getSummary());
        }

        clickItem(list, settings.findPreference("batteryText"));
        for (String key : TEXT_OPTIONS) {
            assertNull(settings.findPreference(key));
        }

        // Apply must start ACTION_CHANGE_LIVE_WALLPAPER with this app's LiveWallpaperService as
        // the component extra.
        activity.binding.btApply.performClick();
        Intent chooser = TestSupport.nextStarted(activity);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void engineFillsTheLevelInTheModeColoursAndWritesTheLevelInTheChosenTypeface() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        LiveWallpaperService.LiveWallpaperEngine engine = (LiveWallpaperService.LiveWallpaperEngine) service.onCreateEngine();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);

        // In the default mode, a level of 40 fills the lower 40 percent green and the rest red.
        // line is the 60 percent mark from the top, so on a 1920-pixel-high screen it is row 1152:
        // row 1153 must be green and row 1151 red. Only these two colours may appear.
        level(service, 40);
        Bitmap simple = draw(service, engine);
        int line = simple.getHeight() * 60 / 100;
        assertEquals(0xFF4CAF50, simple.getPixel(5, simple.getHeight() - 1));
        assertEquals(0xFF4CAF50, simple.getPixel(5, line + 1));
        assertEquals(0xFFF44336, simple.getPixel(5, line - 1));
        assertEquals(0xFFF44336, simple.getPixel(5, 0));
        assertEquals(2, colours(simple).size());

        // Mode 1 fills the whole frame with a single colour picked by level. Each pair holds a
        // level and the only colour expected for it. For example, 21 gives 0xFFF57C00 and 20 gives
        // 0xFFF44336, so one band boundary lies between those two levels.
        prefs.edit().putString("pref_mode", "1").apply();
        int[][] bands = {{100, 0xFF4CAF50}, {90, 0xFF8BC34A}, {65, 0xFFFFEB3B}, {40, 0xFFFF9800}, {21, 0xFFF57C00}, {20, 0xFFF44336}};
        for (int[] band : bands) {
            level(service, band[0]);
            Bitmap battery = draw(service, engine);
            assertEquals("level " + band[0], new HashSet<>(Arrays.asList(band[1])), colours(battery));
        }

        level(service, 40);
        // With batteryText on, white text must appear over the level colours.
        prefs.edit().putBoolean("batteryText", true).apply();
        assertTrue(colours(draw(service, engine)).contains(0xFFFFFFFF));
        Set<Integer> renderings = new HashSet<>();
        // Each of the five typefaces must produce a different frame: the full pixel arrays are
        // hashed, and five distinct hashes are expected.
        for (String typeface : new String[]{"3", "4", "5", "6", "7"}) {
            prefs.edit().putString("pref_typeface", typeface).apply();
            Bitmap text = draw(service, engine);
            int[] pixels = new int[text.getWidth() * text.getHeight()];
            text.getPixels(pixels, 0, text.getWidth(), 0, 0, text.getWidth(), text.getHeight());
            renderings.add(Arrays.hashCode(pixels));
        }
        assertEquals(5, renderings.size());
    }

    /**
     * Finds the preference in the list adapter by identity and clicks its row, then idles. A
     * preference that is not currently listed fails the test with its key.
     */
    private static void clickItem(ListView list, Preference preference) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("Not listed: " + preference.getKey());
    }

    /**
     * Sets the level in two ways: the BatteryManager capacity property, and TestSupport.battery
     * with a scale of 100, discharging and a plug value of 0. The engine then sees the same level
     * whichever of them it reads.
     */
    private static void level(Context context, int level) {
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        TestSupport.battery(level, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
    }

    /**
     * Draws one frame into an ARGB_8888 bitmap sized to the display metrics, so the percentage
     * rows above refer to the full screen height.
     */
    private static Bitmap draw(Context context, LiveWallpaperService.LiveWallpaperEngine engine) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Samples every fourth pixel in both directions, so details that fall between the samples can
     * be missed.
     */
    private static Set<Integer> colours(Bitmap bitmap) {
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours;
    }
}
