/*
 * Drives the settings and about screen under Robolectric through its account, licence,
 * report-mail, coin-purchase and subscription paths. Each path is checked against the local
 * Remember preferences and against what lands in the database tree. Each test starts from an
 * emptied tree, optionally logs in through TestSupport.login, then builds the screen with start.
 * start can pass an action extra ("buy" or "pro") that the screen acts on during setup. Dialog
 * checks read the most recent dialog's decor view. Started activities are popped one by one from
 * the activity's queue, so each check consumes the intent it inspects.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.idle;
import static in.myinnos.batteryinfopro.TestSupport.latestDialog;
import static in.myinnos.batteryinfopro.TestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static final String PHONE = "+15550001111";

    /**
     * The database tree and its listeners outlive each activity, so they are emptied before every
     * test and any signed-in user is signed out.
     */
    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    /**
     * setup runs the full launch lifecycle, and idle then drains the main looper so that posted
     * work and listeners from onCreate have run before any assertion. A null action leaves the
     * extra out entirely instead of storing a null value.
     */
    private static AboutActivity start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        if (action != null) {
            intent.putExtra(AppConstants.SETTING_PAGE_ACTION, action);
        }
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The decor view lets TestSupport.find walk every visible text in the dialog, including the
     * buttons of custom dialogs.
     */
    private static View dialogView() {
        return latestDialog().getWindow().getDecorView();
    }

    /**
     * This pops one started intent, skipping ad activities. If nothing was started, nextStarted
     * returns null and the call throws, so a missing launch fails the test.
     */
    private static String startedClass(AboutActivity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void setNameAndSignOut() {
        TestSupport.login(PHONE, 50);
        AboutActivity activity = start(null);
        // Only the suffix of the version label is pinned.
        assertTrue(activity.binding.aboutVersion.getText().toString().endsWith("1.01197"));

        activity.binding.aboutName.performClick();
        Dialog nameDialog = latestDialog();
        EditText input = nameDialog.findViewById(R.id.editTextDialogUserInput);
        // The name dialog is prefilled from USER_NAME, which login sets to "Tester".
        assertEquals("Tester", input.getText().toString());
        // The surrounding spaces show that the saved name is trimmed: both Remember and the remote
        // person_name read back "Neo".
        input.setText(" Neo ");
        nameDialog.findViewById(R.id.btConfirm).performClick();
        idle();
        assertEquals("Neo", Remember.getString(AppConstants.USER_NAME, ""));
        // The remote copy sits under battery-info/<phone>/user-data, keyed by the phone that was
        // logged in.
        assertEquals("Neo", TestSupport.read("battery-info/" + PHONE + "/user-data/person_name").getValue());

        activity.binding.aboutLogOut.performClick();
        // Sign-out goes through a confirmation dialog. IS_LOGIN and COINS are cleared only after
        // its SIGN OUT button is clicked. The defaults true and -1 in the checks mean the stored
        // values must override them.
        TestSupport.click(dialogView(), "SIGN OUT");
        assertFalse(Remember.getBoolean(AppConstants.IS_LOGIN, true));
        assertEquals(0, Remember.getLong(AppConstants.COINS, -1));
        assertEquals(View.GONE, activity.binding.aboutLogOut.getVisibility());
        // The single-value read after idle must return the written Boolean false, not a missing
        // value.
        assertEquals(false, TestSupport.read("battery-info/" + PHONE + "/user-data/is_login").getValue());
    }

    @Test
    public void settingsOpenLicencePagesAndReportMail() {
        AboutActivity activity = start(null);
        activity.binding.aboutLicenses.performClick();
        Intent licence = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), licence.getComponent().getClassName());
        // Only the https scheme of WEB_URL is checked, not the full address.
        assertTrue(licence.getStringExtra("WEB_URL").startsWith("https://"));
        // Building the started page from the same intent checks that the page title reaches its
        // toolbar.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, licence).setup().get();
        assertEquals(activity.getString(R.string.about_licenses), page.binding.toolbarLayout.toolbarTitle.getText().toString());

        activity.binding.aboutOssLicenses.performClick();
        Intent oss = nextStarted(activity);
        assertEquals(OssLicensesMenuActivity.class.getName(), oss.getComponent().getClassName());
        assertEquals("Licenses", Robolectric.buildActivity(OssLicensesMenuActivity.class, oss).setup().get().getTitle());

        activity.binding.aboutReport.performClick();
        // The report entry starts a wrapping intent, so the mail intent is read from EXTRA_INTENT.
        // Its recipient array must hold just the feedback address.
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{activity.getString(R.string.mail_feedback_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void loggedOutAccountEntriesOpenSignIn() {
        // With nobody logged in, the "buy" action sends the user straight to PhoneAuthActivity,
        // and the log-out row stays hidden.
        AboutActivity activity = start("buy");
        assertEquals(PhoneAuthActivity.class.getName(), startedClass(activity));
        assertEquals(View.GONE, activity.binding.aboutLogOut.getVisibility());
        View[] entries = {activity.binding.aboutBc, activity.binding.proBenfits.btSubscribe,
                activity.binding.aboutSos, activity.binding.aboutInvite, activity.binding.aboutName};
        // startedClass pops one intent per click, so each entry's click must leave a
        // PhoneAuthActivity launch at the head of the queue.
        for (View entry : entries) {
            entry.performClick();
            assertEquals(PhoneAuthActivity.class.getName(), startedClass(activity));
        }
    }

    @Test
    public void coinPurchaseAddsCoinsOncePerItem() {
        TestSupport.login(PHONE, 10);
        AboutActivity activity = start("buy");
        assertTrue(TestSupport.shows(dialogView(), "You have 10 BONDCOIN(s)"));
        // Clicking Buy 100 only starts the purchase: the coins stay at 10 and the bought flag
        // stays false.
        TestSupport.click(dialogView(), "Buy 100");
        assertEquals(10, Remember.getLong(AppConstants.COINS, -1));
        assertFalse(Remember.getBoolean(AppConstants.COIN_100_BOUGHT_STATUS, false));

        // Calling onProductPurchased with the 100-coin product id adds 100 (10 -> 110), shows a
        // confirmation and records purchase_type under user-purchase-data.
        activity.onProductPurchased(activity.getString(R.string.product_bondcoin100), null);
        idle();
        assertEquals(110, Remember.getLong(AppConstants.COINS, -1));
        assertTrue(TestSupport.shows(dialogView(), "You got 100"));
        DataSnapshot purchase = TestSupport.read("battery-info/" + PHONE + "/user-purchase-data");
        assertEquals(AppConstants.COIN_100_BOUGHT_STATUS, purchase.child("purchase_type").getValue());

        // A second callback with the same id must not add again: the balance stays 110 and an
        // "already bought" message is shown instead.
        activity.onProductPurchased(activity.getString(R.string.product_bondcoin100), null);
        idle();
        assertEquals(110, Remember.getLong(AppConstants.COINS, -1));
        assertTrue(TestSupport.shows(dialogView(), "already bought"));
    }

    @Test
    public void subscriptionTurnsAdsOff() {
        TestSupport.login(PHONE, 0);
        // The "pro" action opens the pro-benefits panel. Before any purchase its button reads
        // SUBSCRIBE PRO.
        AboutActivity activity = start("pro");
        assertEquals(View.VISIBLE, activity.binding.proBenfits.rlProLayout.getVisibility());
        assertEquals("SUBSCRIBE PRO", activity.binding.proBenfits.btSubscribe.getText().toString());
        activity.binding.proBenfits.btSubscribe.performClick();
        idle();
        // Clicking subscribe alone leaves ADS_SUBSCRIPTIONS_STATUS true. Only the purchase
        // callback below turns it false.
        assertTrue(Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true));

        activity.onProductPurchased(activity.getString(R.string.product_subscription), null);
        idle();
        assertFalse(Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true));
        // The DONE button of the success dialog sends the user to MainActivity.
        TestSupport.click(dialogView(), "DONE");
        assertEquals(MainActivity.class.getName(), startedClass(activity));

        // A fresh screen reads the false flag during setup. It relabels the button, and clicking
        // the button then shows the already-subscribed message.
        AboutActivity again = start(null);
        assertEquals("YOUR ROCKSTAR", again.binding.proBenfits.btSubscribe.getText().toString());
        again.binding.proBenfits.btSubscribe.performClick();
        assertTrue(TestSupport.shows(dialogView(), "Subscribed Successfully!"));
    }
}
