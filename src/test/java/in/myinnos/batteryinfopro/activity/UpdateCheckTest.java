/*
 * Tests the app's two update checks under Robolectric. The first is a version number stored at
 * current-app-version in the Firebase database, which decides whether MainActivity shows the
 * new-version alert; it re-runs through Helper.checkAppUpdate. The second is the Play in-app
 * update flow, driven through a FakeAppUpdateManager. Each test starts from
 * TestSupport.resetCloud() with INTRO_VIDEO_HIDE stored as true. It writes the version, builds the
 * activity, calls idle(), and only then asserts on the newest dialog.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.idle;
import static in.myinnos.batteryinfopro.TestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.InAppUpdate;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * alertShown matches the newest dialog against this text, so any other dialog on top counts as
     * no alert.
     */
    private static final String ALERT = "Hey!, New app version arrived on Playstore";
    /**
     * The store page the UPDATE button is expected to open; the first test registers a browser for
     * a view intent on exactly this address.
     */
    private static final String WEB_LINK = "http://play.google.com/store/apps/details?id=in.myinnos.batteryinfopro";

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        Remember.putBoolean(AppConstants.INTRO_VIDEO_HIDE, true);
    }

    @Test
    public void anotherVersionAlertsAndUpdateFallsBackToTheWebLinkWithoutTheStoreApp() {
        // 55 is one above 54, which the same-version test below treats as the running version, so
        // this value should alert.
        version(55);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(alertShown());

        // With checkActivities(true), Robolectric's startActivity fails for intents that no
        // activity resolves. Since only the browser below is registered, only the web link can
        // start, and any other target fails.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_LINK)), browser);
        // UPDATE is expected to close the alert and to start a view intent on the web link.
        TestSupport.click(latestDialog().getWindow().getDecorView(), "UPDATE");
        assertFalse(alertShown());
        assertEquals(WEB_LINK, TestSupport.nextStarted(home).getDataString());
    }

    @Test
    public void sameVersionDoesNotAlertAndTheCheckRunsAtMostEveryFifteenMinutes() {
        version(54);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertFalse(alertShown());
        // A finished check stores its time under LAST_DATA_UPDATED_TIME_UPDATE; the "0" default
        // shows whether anything was written at all.
        assertNotEquals("0", Remember.getString(AppConstants.LAST_DATA_UPDATED_TIME_UPDATE, "0"));

        // Raising the version just after a check must not alert, because the stored check time is
        // only moments old.
        version(55);
        Helper.checkAppUpdate(home);
        idle();
        assertFalse(alertShown());
        // 14 and 16 minutes bracket the fifteen-minute gap. At 14 the re-run check still shows
        // nothing; only the stamp backdated by 16 lets it read 55 and alert.
        checkedMinutesAgo(home, 14);
        assertFalse(alertShown());
        checkedMinutesAgo(home, 16);
        assertTrue(alertShown());
    }

    @Test
    public void aDatabaseWithoutAVersionShowsNoAlert() {
        // Clearing the version while another path holds data leaves a non-empty database with no
        // version in it. The check must still record its time and show no alert.
        FirebaseDatabase.getInstance().getReference("current-app-version").setValue(null);
        FirebaseDatabase.getInstance().getReference("chat-info/room").setValue("hello");
        idle();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertFalse(alertShown());
        assertNotEquals("0", Remember.getString(AppConstants.LAST_DATA_UPDATED_TIME_UPDATE, "0"));
    }

    @Test
    public void playUpdateFlowStartsOnlyWhenAnUpdateIsAvailable() {
        // The fake manager starts with no update available, so the first setImmediateUpdate must
        // not open the immediate flow.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeAppUpdateManager manager = new FakeAppUpdateManager(home);
        InAppUpdate.setImmediateUpdate(manager, home);
        idle();
        assertFalse(manager.isImmediateFlowVisible());

        // setUpdateAvailable(55) offers version code 55. The on-resume variant still opens
        // nothing; only setImmediateUpdate starts the immediate flow.
        manager.setUpdateAvailable(55);
        InAppUpdate.setImmediateUpdateOnResume(manager, home);
        idle();
        assertFalse(manager.isImmediateFlowVisible());
        InAppUpdate.setImmediateUpdate(manager, home);
        idle();
        assertTrue(manager.isImmediateFlowVisible());
    }

    private static void version(long version) {
        FirebaseDatabase.getInstance().getReference("current-app-version").setValue(version);
        idle();
    }

    /**
     * Backdates the stored check time in yyyy/MM/dd HH:mm:ss form and re-runs the check. The
     * product is taken as a long, so 16 minutes gives now minus 960000 ms.
     */
    private static void checkedMinutesAgo(MainActivity home, int minutes) {
        Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME_UPDATE, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - minutes * 60_000L)));
        Helper.checkAppUpdate(home);
        idle();
    }

    /**
     * True only while the newest dialog is still showing and its window holds the alert text; a
     * null newest dialog counts as no alert.
     */
    private static boolean alertShown() {
        Dialog dialog = latestDialog();
        return dialog != null && dialog.isShowing() && TestSupport.shows(dialog.getWindow().getDecorView(), ALERT);
    }
}
