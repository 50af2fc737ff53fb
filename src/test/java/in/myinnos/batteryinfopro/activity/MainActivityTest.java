/*
 * Drives the home screen with a simulated battery state and checks three things: what the screen
 * shows and stores, which screens its cards open, and how the percentage is computed. Each test
 * starts from a reset cloud. nextStarted returns the intent the activity launched, so the target
 * class or extras can be checked.
 */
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
import org.robolectric.RuntimeEnvironment;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.activity.wallPaper.LiveWallpaperActivity;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    @Test
    public void homeShowsAndStoresTheBatteryAndOpensCards() {
        Remember.putString(AppConstants.USER_NAME, "Ann");
        Remember.putLong(AppConstants.COINS, 42);
        // 57 of 100, charging on AC, is expected to show as "57%" with the charge icon. The level,
        // status and source are also expected to be stored as strings.
        battery(57, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("57%", activity.binding.scrolling.txBatteryPercentage.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.scrolling.imgCharge.getVisibility());
        assertEquals("57", Remember.getString(AppConstants.BATTERY_PERCENTAGE, ""));
        assertEquals("Charging", Remember.getString(AppConstants.CHARGING_STATUS, ""));
        assertEquals("AC", Remember.getString(AppConstants.POWER_SOURCE, ""));
        assertEquals("Hello Ann", activity.binding.toolbarLayoutNew.toolbarSubTitle.getText().toString());
        assertEquals("42", activity.binding.toolbarLayoutNew.toolbarCoinCount.getText().toString());
        assertEquals(Helper.checkMessageForHeader(), activity.binding.scrolling.txHeaderMessage.getText().toString());

        // There is no idle and no new activity here, so the already open screen must follow the
        // new state. It should switch to the discharge icon and text.
        battery(20, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertEquals("20%", activity.binding.scrolling.txBatteryPercentage.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.scrolling.imgDischarge.getVisibility());
        assertEquals("Discharging (Battery)", activity.binding.scrolling.txBattery.getText().toString());

        activity.binding.scrolling.cardViewWallpaper.performClick();
        assertEquals(LiveWallpaperActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.binding.scrolling.cardViewBtHistory.performClick();
        assertEquals(BatteryHistoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.binding.toolbarLayoutNew.liToolbarCoin.performClick();
        // The coin area opens a settings page carrying the "buy" action instead of being checked
        // by class.
        assertEquals("buy", nextStarted(activity).getStringExtra(AppConstants.SETTING_PAGE_ACTION));
    }

    @Test
    public void cardsNeedingLoginOpenSignInUntilLoggedIn() {
        // Nobody is logged in, so each of these four cards must send the user to sign-in.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] cards = {activity.binding.scrolling.cardViewBtFriend, activity.binding.scrolling.cardViewChannels,
                activity.binding.scrolling.cardViewCoins, activity.binding.scrolling.cardViewContacts};
        for (View card : cards) {
            card.performClick();
            assertEquals(PhoneAuthActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        }

        // Login happens after the screen was built, so the card must check the login state at
        // click time.
        TestSupport.login("+15550001111", 5);
        activity.binding.scrolling.cardViewContacts.performClick();
        assertEquals(ContactsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void batteryPercentageScalesAndTruncates() {
        // The level is divided by the scale: 150 of 200 gives 75, and 999 of 1000 gives 99.9,
        // which is cut to 99 rather than rounded to 100.
        battery(150, 200, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(75, Helper.getBatteryPercentage(RuntimeEnvironment.getApplication()));
        battery(999, 1000, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(99, Helper.getBatteryPercentage(RuntimeEnvironment.getApplication()));

        battery(53, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertEquals(53, Helper.getBatteryPercentage(RuntimeEnvironment.getApplication()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("53%", activity.binding.scrolling.txBatteryPercentage.getText().toString());
    }
}
