/*
 * Checks the referral screen, reached through the about screen's invite button: its code, the
 * count of joined numbers and the share it sends. The expected code is "BB" plus six upper-cased
 * characters. Those come from the stored id or, in the second test, from the phone's digits.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetCloud();
    }

    private static ReferralActivity open() {
        AboutActivity settings = Robolectric.buildActivity(AboutActivity.class).setup().get();
        settings.binding.aboutInvite.performClick();
        return Robolectric.buildActivity(ReferralActivity.class, nextStarted(settings)).setup().get();
    }

    @Test
    public void referralCodeAndCountShownAndShared() {
        TestSupport.login("+15550001111", 0);
        // The first six characters of this id, upper-cased, give BB3F2A9C.
        Remember.putString(AppConstants.FIREBASE_ID, "3f2a9c7d-1111-2222");
        Map<String, Object> joined = new HashMap<>();
        joined.put("+15550002222", "2024/05/01 10:00:00");
        joined.put("+15550003333", "2024/05/02 10:00:00");
        joined.put("+15550004444", "2024/05/03 10:00:00");
        // Three joined numbers are expected to show as a count of 3.
        TestSupport.seed("battery-info/+15550001111/user-referral-data", joined);
        ReferralActivity activity = open();
        TestSupport.idle();
        assertEquals("BB3F2A9C", activity.binding.txReferralCode.getText().toString());
        assertEquals("3", activity.binding.txReferralCount.getText().toString());

        activity.binding.btReferral.performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("use my code BB3F2A9C"));
    }

    @Test
    public void codeFallsBackToPhoneDigitsAndASecondAccountGetsItsOwn() {
        TestSupport.login("+91 98765-43210", 0);
        // With this id, the expected code comes from the phone instead. Its digits 919876543210
        // give BB919876, with the plus, space and dash dropped.
        Remember.putString(AppConstants.FIREBASE_ID, "0");
        ReferralActivity first = open();
        TestSupport.idle();
        assertEquals("BB919876", first.binding.txReferralCode.getText().toString());
        assertEquals("0", first.binding.txReferralCount.getText().toString());

        TestSupport.login("+15550009999", 0);
        // A second account must get a code from its own id, BBABCDEF, and that code is the one
        // stored rather than the first account's.
        Remember.putString(AppConstants.FIREBASE_ID, "abcdef123");
        assertEquals("BBABCDEF", open().binding.txReferralCode.getText().toString());
        assertEquals("BBABCDEF", Remember.getString(AppConstants.USER_REFERRAL, ""));
    }
}
