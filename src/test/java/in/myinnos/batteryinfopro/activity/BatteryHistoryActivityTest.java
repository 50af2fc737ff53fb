/*
 * Checks the battery history chart. With nothing stored, the chart has no data. After four
 * readings are stored through Helper.storeBatteryData, each reading becomes a bar whose height is
 * its level and whose colour follows the level's band.
 */
package in.myinnos.batteryinfopro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class BatteryHistoryActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    @Test
    public void storedReadingsAppearAsBarsColouredByBand() {
        assertNull(Robolectric.buildActivity(BatteryHistoryActivity.class).setup().get().binding.chart.getData());

        int[] levels = {15, 16, 75, 76};
        for (int level : levels) {
            // LAST_DATA_UPDATED_TIME is reset to "0" before every store call, and the chart
            // afterwards expects all four readings.
            Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME, "0");
            Helper.storeBatteryData(String.valueOf(level));
            TestSupport.idle();
        }
        BatteryHistoryActivity activity = Robolectric.buildActivity(BatteryHistoryActivity.class).setup().get();

        BarDataSet bars = activity.binding.chart.getData().getDataSetByIndex(0);
        // Levels 15, 16, 75 and 76 sit on both sides of two band edges. 15 is red, 16 is primary
        // dark, 75 is orange and 76 is green.
        int[] colours = {R.color.red, R.color.colorPrimaryDark, R.color.orange, R.color.green};
        assertEquals(levels.length, bars.getEntryCount());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], bars.getEntryForIndex(i).getY(), 0f);
            assertEquals(activity.getColor(colours[i]), bars.getColor(i));
        }
    }
}
