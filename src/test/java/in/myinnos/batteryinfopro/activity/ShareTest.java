/*
 * Checks the home screen's share actions. The share button sends a PNG of the battery card through
 * a file provider, and the social icons send text ending in the store link to a named app. setUp
 * fixes the battery at 57 percent and hides the intro. It then discards the start the home screen
 * made while opening, so each nextStarted below sees only intents from clicks.
 */
package in.myinnos.batteryinfopro.activity;

import static in.myinnos.batteryinfopro.TestSupport.idle;
import static in.myinnos.batteryinfopro.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.TestSupport;
import in.myinnos.batteryinfopro.utils.Remember;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Every social share text must end with this link.
     */
    private static final String PLAY_LINK = "http://play.google.com/store/apps/details?id=in.myinnos.batteryinfopro";

    private MainActivity home;

    @Before
    public void setUp() {
        TestSupport.resetCloud();
        Remember.putBoolean(AppConstants.INTRO_VIDEO_HIDE, true);
        TestSupport.battery(57, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        nextStarted(home);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareButtonSendsThePictureOfTheBatteryCardOrSaysItCouldNot() throws Exception {
        View card = home.binding.scrolling.cardBatteryView;
        home.binding.scrolling.btShare.performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse("content://in.myinnos.batteryinfopro.fileprovider/images/battery.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("My battery is at 57%"));
        // The image sits in the app cache under images, matching the content URI above. Its size
        // must equal the card's laid-out size.
        byte[] png = Files.readAllBytes(new File(home.getCacheDir(), "images/battery.png").toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());

        // Once the card is laid out at zero size, sharing must start nothing and show a toast
        // instead.
        card.layout(0, 0, 0, 0);
        home.binding.scrolling.btShare.performClick();
        assertNull(nextStarted(home));
        assertTrue(TestSupport.shows(ShadowToast.getLatestToast().getView(), "Couldn't share right now"));
    }

    @Test
    public void socialIconsTargetTheirAppAndFallBackToTheChooserWhenItIsMissing() {
        View[] icons = {home.binding.scrolling.imgWhatsApp, home.binding.scrolling.imgFacebook,
                home.binding.scrolling.imgTwitter, home.binding.scrolling.imgTelegram};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.twitter.android", "org.telegram.messenger"};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            Intent share = nextStarted(home);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(apps[i], share.getPackage());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY_LINK));
        }

        // From here on, Robolectric throws when no activity resolves a started intent. Only the
        // system chooser is registered, so every app-targeted share fails.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo systemChooser = new ResolveInfo();
        systemChooser.activityInfo = new ActivityInfo();
        systemChooser.activityInfo.packageName = "android";
        systemChooser.activityInfo.name = "ChooserActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), systemChooser);
        // Each icon must then fall back to a chooser wrapping the same text with no target
        // package.
        for (View icon : icons) {
            icon.performClick();
            Intent chooser = nextStarted(home);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertNull(share.getPackage());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY_LINK));
        }
    }
}
