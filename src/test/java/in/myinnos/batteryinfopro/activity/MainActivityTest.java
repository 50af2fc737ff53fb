package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.battery;
import static in.myinnos.batteryinfopro.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.os.BatteryManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.activity.wallPaper.LiveWallpaperActivity;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    @Test
    public void homeShowsAndStoresTheBatteryAndOpensCards() {
        battery(57, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("57%", activity.binding.scrolling.txBatteryPercentage.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.scrolling.imgCharge.getVisibility());
        assertEquals("57", Remember.getString(AppConstants.BATTERY_PERCENTAGE, ""));
        assertEquals("Charging", Remember.getString(AppConstants.CHARGING_STATUS, ""));
        assertEquals("AC", Remember.getString(AppConstants.POWER_SOURCE, ""));

        activity.binding.scrolling.cardViewWallpaper.performClick();
        assertEquals(LiveWallpaperActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
