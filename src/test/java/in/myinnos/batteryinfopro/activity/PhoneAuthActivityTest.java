/*
 * Runs the phone sign-in form end to end against the test cloud. setUp reaches the screen as a
 * user would: it taps a login-only card on a signed-out home screen and opens the exact intent
 * that card launched. fill() enters the four fields, starts verification and idles. Tests check
 * the verification step and the profile stored locally and in the cloud. They also check that each
 * failed step stores nothing.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.idle;
import static in.myinnos.batteryinfopro.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {

    private PhoneAuthActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.scrolling.cardViewContacts.performClick();
        Intent signIn = nextStarted(home);
        activity = Robolectric.buildActivity(PhoneAuthActivity.class, signIn).setup().get();
    }

    private void fill(String name, String email, String code, String phone) {
        activity.binding.fieldName.setText(name);
        activity.binding.fieldEmail.setText(email);
        activity.binding.fieldCountryCode.setText(code);
        activity.binding.fieldPhoneNumber.setText(phone);
        activity.binding.buttonStartVerification.performClick();
        idle();
    }

    @Test
    public void completeFormSignsInAndStoresTheProfile() {
        // The country code and the dashed local number join into +919876543210, with the dash
        // dropped.
        fill("Ann", "ann@example.com", "+91", "98765-43210");
        assertEquals(View.VISIBLE, activity.binding.fieldVerificationCode.getVisibility());
        assertEquals("Verification code sent to +919876543210", activity.binding.detail.getText().toString());

        activity.binding.fieldVerificationCode.setText("123456");
        activity.binding.buttonVerifyPhone.performClick();
        idle();

        assertTrue(Remember.getBoolean(AppConstants.IS_LOGIN, false));
        assertEquals("Ann", Remember.getString(AppConstants.USER_NAME, ""));
        assertEquals("ann@example.com", Remember.getString(AppConstants.USER_EMAIL, ""));
        assertEquals("+919876543210", Remember.getString(AppConstants.USER_PHONE, ""));
        // The stored id is the name-based UUID of the full number's UTF-8 bytes, so the same
        // number always yields the same id.
        assertEquals(UUID.nameUUIDFromBytes("+919876543210".getBytes(StandardCharsets.UTF_8)).toString(),
                Remember.getString(AppConstants.FIREBASE_ID, ""));
        // The profile is written under that number's own user-data path.
        DataSnapshot user = TestSupport.read("battery-info/+919876543210/user-data");
        assertEquals("Ann", user.child("person_name").getValue());
        assertEquals("ann@example.com", user.child("email").getValue());
        assertEquals(true, user.child("is_login").getValue());
        // Success opens the home screen and closes the sign-in screen.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void incompleteFormBadNumberAndWrongCodeDoNotSignIn() {
        // A blank email counts as empty and stops the flow before any code is sent.
        fill("Ann", " ", "+91", "9876543210");
        assertEquals("Email cannot be empty!", activity.binding.fieldEmail.getError().toString());
        assertEquals(View.GONE, activity.binding.fieldVerificationCode.getVisibility());

        // A two-digit number fails verification, so the code field stays hidden.
        fill("Ann", "ann@example.com", "+91", "12");
        assertTrue(activity.binding.detail.getText().toString().startsWith("Verification failed"));
        assertEquals(View.GONE, activity.binding.fieldVerificationCode.getVisibility());

        // The same screen is reused after the failures above. A five-digit code must fail sign-in
        // and leave nothing stored or started.
        fill("Ann", "ann@example.com", "+91", "9876543210");
        activity.binding.fieldVerificationCode.setText("12345");
        activity.binding.buttonVerifyPhone.performClick();
        idle();
        assertTrue(activity.binding.detail.getText().toString().startsWith("Sign in failed"));
        assertFalse(Remember.getBoolean(AppConstants.IS_LOGIN, false));
        assertNull(TestSupport.read("battery-info/+919876543210/user-data").getValue());
        assertNull(nextStarted(activity));
    }
}
