/*
 * Exercises the friend battery history screen. It reads a friend's battery-data node, keyed by the
 * saved number with its formatting removed. The chart appears after a rewarded ad, or at once when
 * ads are off. The user can pick another friend through ChooseContactsListActivity, which hands
 * the number back with BUDDY_RESULT_OK. Bars come from the child readings and are coloured by
 * level band. The node's top-level fields become the dataset label rather than bars.
 */
package in.myinnos.batteryinfopro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestContacts;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class BuddyBatteryHistoryActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        TestSupport.login("+15550123", 0);
    }

    @Test
    public void rewardedAdOpensTheFriendsChartOneBarPerLevelColouredByBand() {
        Map<String, Object> data = new HashMap<>();
        int[] levels = {15, 16, 40, 40, 41, 75, 76};
        for (int i = 0; i < levels.length; i++) {
            Map<String, Object> reading = new HashMap<>();
            reading.put("bt_percentage", String.valueOf(levels[i]));
            // The minute suffix 0..6 gives each reading a distinct, increasing time. This only
            // works while there are fewer than ten readings.
            reading.put("created_at", "2024/05/01 10:0" + i + ":00");
            data.put("-Nk" + i, reading);
        }
        // These top-level fields (latest level, time, device name) sit beside the reading children
        // and must not turn into bars. device_name ends up in the chart label.
        data.put("bt_percentage", "76");
        data.put("created_at", "2024/05/01 10:06:00");
        data.put("device_name", "Pixel");
        TestSupport.seed("battery-info/9876543210/battery-data", data);
        // The saved number carries a dash and spaces. The screen must strip them to reach the
        // seeded node key.
        Remember.putString(AppConstants.BUDDY_BATTERY_HIST_NUM, "98765-43 210");

        BuddyBatteryHistoryActivity activity = Robolectric.buildActivity(BuddyBatteryHistoryActivity.class).create().start().resume().get();
        assertEquals(View.VISIBLE, activity.binding.liAdLayout.getVisibility());
        // The first watch-ad click only gives a "too late" toast and the chart stays hidden. Only
        // the second click unlocks the chart.
        activity.binding.btWatchAd.performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shows(ShadowToast.getLatestToast().getView(), "too late"));
        assertEquals(View.GONE, activity.binding.liChartView.getVisibility());

        activity.binding.btWatchAd.performClick();
        TestSupport.idle();

        assertEquals(View.GONE, activity.binding.liAdLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.chart.getVisibility());
        // The friend-invite layout stays hidden because the friend has data.
        assertEquals(View.GONE, activity.binding.lioFriendLayout.getVisibility());
        BarDataSet bars = activity.binding.chart.getData().getDataSetByIndex(0);
        assertTrue(bars.getLabel().contains("Pixel"));
        // The two readings at 40 make a single bar, so 7 readings give 6 bars. The bands are: 15
        // red, 16 and 40 primary dark, 41 and 75 orange, 76 green.
        int[] colours = {R.color.red, R.color.colorPrimaryDark, R.color.colorPrimaryDark, R.color.orange, R.color.orange, R.color.green};
        assertEquals(colours.length, bars.getEntryCount());
        for (int i = 0; i < colours.length; i++) {
            assertEquals(activity.getColor(colours[i]), bars.getColor(i));
        }
    }

    /**
     * Seeds one reading child per level plus a top-level device_name of "Phone of <number>", with
     * no top-level level or time.
     */
    private static void seedFriend(String number, int... levels) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < levels.length; i++) {
            Map<String, Object> reading = new HashMap<>();
            reading.put("bt_percentage", String.valueOf(levels[i]));
            reading.put("created_at", "2024/05/01 10:0" + i + ":00");
            data.put("-Nk" + i, reading);
        }
        data.put("device_name", "Phone of " + number);
        TestSupport.seed("battery-info/" + number + "/battery-data", data);
    }

    /**
     * Checks the bar count and every bar height in order, exactly.
     */
    private static void assertBars(BuddyBatteryHistoryActivity activity, int... levels) {
        BarDataSet bars = activity.binding.chart.getData().getDataSetByIndex(0);
        assertEquals(levels.length, bars.getEntryCount());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], bars.getEntryForIndex(i).getY(), 0f);
        }
    }

    @Test
    public void bracketedNumberIsFoundAndAChangedFriendShowsOnlyTheirBars() {
        seedFriend("+14155550199", 9, 33, 58, 90);
        seedFriend("9876543210", 22, 67);
        // With ads off, the chart loads during setup with no rewarded-ad step. A number with a
        // plus sign, brackets, spaces and a dash is reduced to the seeded key that keeps its plus
        // sign.
        Remember.putBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, false);
        Remember.putString(AppConstants.BUDDY_BATTERY_HIST_NUM, "+1 (415) 555-0199");
        BuddyBatteryHistoryActivity activity = Robolectric.buildActivity(BuddyBatteryHistoryActivity.class).setup().get();
        TestSupport.idle();
        assertEquals(View.VISIBLE, activity.binding.chart.getVisibility());
        assertBars(activity, 9, 33, 58, 90);

        activity.binding.btChangeFriend.performClick();
        Intent choose = TestSupport.nextStarted(activity);
        // The chosen contact's result is delivered straight to the screen with a space inside the
        // number. The label and bars then switch to that friend's two readings.
        shadowOf(activity).receiveResult(choose, BuddyBatteryHistoryActivity.BUDDY_RESULT_OK,
                new Intent().putExtra("CONTACT", "98765 43210"));
        TestSupport.idle();
        assertTrue(activity.binding.chart.getData().getDataSetByIndex(0).getLabel().contains("Phone of 9876543210"));
        assertBars(activity, 22, 67);
    }

    @Test
    public void chosenContactIsReturnedAndAFriendWithoutDataShowsTheInvite() {
        TestContacts.install(new String[]{"Asha", "98765 43210"});
        Remember.putBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, false);
        BuddyBatteryHistoryActivity activity = Robolectric.buildActivity(BuddyBatteryHistoryActivity.class).setup().get();
        // With ads off and no friend number saved in this test, the choose layout is shown first.
        assertEquals(View.VISIBLE, activity.binding.liChooseLayout.getVisibility());

        activity.binding.btChoose.performClick();
        Intent choose = TestSupport.nextStarted(activity);
        ChooseContactsListActivity chooser = Robolectric.buildActivity(ChooseContactsListActivity.class, choose).setup().get();
        TestSupport.idle();
        // Clicking the first row finishes the chooser with BUDDY_RESULT_OK and returns the number
        // exactly as the contact holds it, space included.
        chooser.binding.userAppsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_data_view).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(BuddyBatteryHistoryActivity.BUDDY_RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("98765 43210", result.getStringExtra("CONTACT"));

        // Feeding that result back stores the number unchanged. No data was seeded for that
        // friend, so the chart area shows the invite layout and hides the chart itself.
        shadowOf(activity).receiveResult(choose, shadowOf(chooser).getResultCode(), result);
        TestSupport.idle();
        assertEquals("98765 43210", Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, ""));
        assertEquals(View.VISIBLE, activity.binding.liChartView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.lioFriendLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.chart.getVisibility());
    }
}
