/*
 * Tests the onboarding pages in IntroActivity and the dialog that offers them from MainActivity
 * and AboutActivity. The first test walks the ViewPager with the fab from page 0 to the last of
 * eleven pages, checking titles, text colours, the last page's background and which buttons are
 * visible. The second test follows the offer across three MainActivity launches, where the
 * INTRO_VIDEO_CHECK and INTRO_VIDEO_HIDE flags in Remember change the buttons, and then opens the
 * offer from About. Within a test, these flags carry over from one launch to the next.
 */
package in.myinnos.batteryinfopro.activity.intro;

import static in.myinnos.batteryinfopro.TestSupport.click;
import static in.myinnos.batteryinfopro.TestSupport.idle;
import static in.myinnos.batteryinfopro.TestSupport.latestDialog;
import static in.myinnos.batteryinfopro.TestSupport.nextStarted;
import static in.myinnos.batteryinfopro.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.activity.AboutActivity;
import in.myinnos.batteryinfopro.activity.MainActivity;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    @Test
    public void elevenStyledPagesInOrderNextToDoneWhichCloses() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.vp_onboarder_pager);
        List<String> titles = new ArrayList<>();
        // Reads the adapter's pages field directly, so every title is listed in adapter order, not
        // only those the pager has laid out.
        for (OnboarderPage page : ((OnboarderAdapter) pager.getAdapter()).pages) {
            titles.add(page.getTitle());
        }
        assertEquals(Arrays.asList("Share #Battery Card", "Check #Friends = B = Level", "Incognito #Chat",
                "Live #Wallpaper", "Buy and #Sell", "Become #PRO User", "Battery #History", "#SOS",
                "#Friends History", "Refer and #Earn", "#CryptoLife"), titles);
        // Only the first page is checked for colour: a white title and a description in
        // 0xB3FFFFFF, white at alpha 179 of 255, about 70 percent.
        assertEquals(Color.WHITE, ((TextView) TestSupport.find(pager, "Share #Battery Card")).getCurrentTextColor());
        assertEquals(0xB3FFFFFF, ((TextView) TestSupport.find(pager, "Share your battery card")).getCurrentTextColor());

        View skip = activity.findViewById(R.id.btn_skip);
        View next = activity.findViewById(R.id.ib_next);
        View done = activity.findViewById(R.id.btn_finish);
        // Ten fab clicks move from page 0 to page 10, the last of eleven. DONE is hidden before
        // each click, and skip and next stay hidden after each one.
        for (int page = 1; page < 11; page++) {
            assertEquals(View.GONE, done.getVisibility());
            activity.findViewById(R.id.fab).performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(View.GONE, skip.getVisibility());
            assertEquals(View.GONE, next.getVisibility());
        }
        assertTrue(shows(pager, "BONDCOIN will make your life easier!"));
        assertEquals(0xFF1A237E, ((ColorDrawable) activity.findViewById(R.id.cl_onboarder).getBackground()).getColor());
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("DONE", ((TextView) done).getText().toString());

        // Back on the last page must leave the activity running; only the DONE button finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        done.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introOfferSaysSkipFirstThenDontShowAgainThenStopsAndSettingsOffersOnlyKnowMore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // First launch: the offer has KNOW MORE and Skip. Showing it sets INTRO_VIDEO_CHECK, while
        // INTRO_VIDEO_HIDE is still false.
        Dialog first = latestDialog();
        View root = first.getWindow().getDecorView();
        assertTrue(shows(root, "KNOW MORE") && shows(root, "Skip"));
        assertTrue(Remember.getBoolean(AppConstants.INTRO_VIDEO_CHECK, false));
        assertFalse(Remember.getBoolean(AppConstants.INTRO_VIDEO_HIDE, false));
        click(root, "KNOW MORE");
        assertFalse(first.isShowing());
        assertEquals(IntroActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // Second launch, after the first offer: Skip is replaced by Don't Show Again, and
        // INTRO_VIDEO_HIDE is now true.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog second = latestDialog();
        root = second.getWindow().getDecorView();
        assertTrue(shows(root, "Don't Show Again") && !shows(root, "Skip"));
        assertTrue(Remember.getBoolean(AppConstants.INTRO_VIDEO_HIDE, false));
        click(root, "Don't Show Again");
        assertFalse(second.isShowing());

        // Third launch: assertSame proves no new dialog was opened, since the newest one is still
        // the dismissed second dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertSame(second, latestDialog());

        // From About, the about_app item offers KNOW MORE alone, although both flags are set by
        // now.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        idle();
        about.findViewById(R.id.about_app).performClick();
        idle();
        root = latestDialog().getWindow().getDecorView();
        assertTrue(shows(root, "KNOW MORE"));
        assertFalse(shows(root, "Don't Show Again") || shows(root, "Skip"));
    }
}
