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
    public void referralCodeShownAndShared() {
        TestSupport.login("+15550001111", 0);
        Remember.putString(AppConstants.FIREBASE_ID, "3f2a9c7d-1111-2222");
        ReferralActivity activity = open();
        assertEquals("BB3F2A9C", activity.binding.txReferralCode.getText().toString());
        assertEquals("0", activity.binding.txReferralCount.getText().toString());

        activity.binding.btReferral.performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("use my code BB3F2A9C"));
    }

    @Test
    public void codeFallsBackToPhoneDigitsAndIsKept() {
        TestSupport.login("+91 98765-43210", 0);
        Remember.putString(AppConstants.FIREBASE_ID, "0");
        assertEquals("BB919876", open().binding.txReferralCode.getText().toString());

        Remember.putString(AppConstants.FIREBASE_ID, "abcdef123");
        assertEquals("BB919876", open().binding.txReferralCode.getText().toString());
    }
}
