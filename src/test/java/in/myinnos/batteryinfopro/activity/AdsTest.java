/*
 * Checks where the app shows ads under Robolectric: banner containers on several screens, the
 * interstitial behind the settings ad button, the interstitial on chat channel entries, and the
 * app-open ad on return to the foreground. Each test empties the database and sets
 * INTRO_VIDEO_HIDE before any screen is built. adStarted detects a shown ad by draining an
 * activity's started-intent queue and looking for an AdActivity launch.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        Remember.putBoolean(AppConstants.INTRO_VIDEO_HIDE, true);
    }

    @Test
    public void everyScreenWithABannerPlaceGetsTheBanner() {
        TestSupport.login("+15550001111", 5);
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, ContactsActivity.class,
                BatteryHistoryActivity.class, ChatChannelsActivity.class, BuddyBatteryHistoryActivity.class)) {
            // A fresh screen is built and drained for each class. The screen's simple name labels
            // any failure.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            idle();
            ViewGroup container = activity.findViewById(R.id.adContainerView);
            // The container must hold exactly one child, and that child must be an AdView, so a
            // banner added twice would fail here.
            assertEquals(screen.getSimpleName(), 1, container.getChildCount());
            assertTrue(screen.getSimpleName(), container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void settingsAdButtonShowsTheLoadedInterstitial() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        idle();
        // Draining the intents started during setup first means the next started intent can only
        // come from the button click.
        adStarted(about);
        about.findViewById(R.id.about_ad).performClick();
        Intent shown = shadowOf(about).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
    }

    @Test
    public void channelsShowTheLoadedInterstitialOnEveryOtherEntry() {
        TestSupport.login("+15550001111", 5);
        // Three fresh channel screens in a row show the interstitial on the first and third
        // entries but not the second. The alternation is therefore counted beyond a single
        // activity instance.
        for (boolean expected : new boolean[]{true, false, true}) {
            ChatChannelsActivity channels = Robolectric.buildActivity(ChatChannelsActivity.class).setup().get();
            idle();
            assertEquals(expected, adStarted(channels));
        }
    }

    @Test
    public void appOpenAdShowsOnEachReturnToTheForegroundOnlyAndNeverForPro() {
        idle();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The first MainActivity launch shows the app-open ad.
        assertTrue(adStarted(home.get()));

        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        idle();
        // Opening AboutActivity on top of home does not show the ad again.
        assertFalse(adStarted(about.get()));

        about.pause().stop();
        home.pause().stop();
        idle();
        // Home returns after both screens were stopped, and the ad shows once more.
        home.restart().resume();
        idle();
        assertTrue(adStarted(home.get()));

        home.pause().stop();
        // With ADS_SUBSCRIPTIONS_STATUS false (pro), the next return to the foreground shows no
        // ad.
        Remember.putBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, false);
        home.restart().resume();
        idle();
        assertFalse(adStarted(home.get()));
    }

    /**
     * Drains every pending started intent rather than stopping at the first, so leftovers cannot
     * leak into a later check. Returns true if any intent targets AdActivity. Intents without a
     * component count as non-ads.
     */
    private static boolean adStarted(Activity activity) {
        boolean ad = false;
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            ad |= started.getComponent() != null && AdActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return ad;
    }
}
