/*
 * Builds the intro slideshow: eleven pages, each with a title, description and icon, are put in
 * display order and given one shared color scheme. They are then handed to the OnboarderActivity
 * base along with the indicator, divider and button settings, and the hand-off comes last. Skip
 * runs the base handler before closing the screen, Done closes it directly, and the back key is
 * ignored.
 */
package in.myinnos.batteryinfopro.activity.intro;

import android.os.Bundle;

import in.myinnos.batteryinfopro.R;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends OnboarderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        OnboarderPage onboarderPage1 = new OnboarderPage("Check #Friends = B = Level", "Check your friend battery level at any time along with buddy surprise details!", R.drawable.xbox_controller_battery_unknown);
        OnboarderPage onboarderPage2 = new OnboarderPage("Incognito #Chat", "Chat Anonymously with other fellows in decentralized network using tokens who has same level of battery.", R.drawable.forum);
        OnboarderPage onboarderPage3 = new OnboarderPage("Share #Battery Card", "Share your battery card with other platform like WhatsApp, Facebook, Twitter etc., along with status details.", R.drawable.battery_charging_50_white_more);
        OnboarderPage onboarderPage4 = new OnboarderPage("Refer and #Earn", "We need BONDCOIN for easy life, Share your unique code with others to get more coins.", R.drawable.account_child);
        OnboarderPage onboarderPage5 = new OnboarderPage("Buy and #Sell", "Buy or Sell your coins using crypto free blockchain technology.", R.drawable.alpha_b_box_white);
        OnboarderPage onboarderPage7 = new OnboarderPage("Become #PRO User", "Hate ADs?, pull small contribution to our team to become pro member.", R.drawable.professional_hexagon);
        OnboarderPage onboarderPage8 = new OnboarderPage("#SOS", "Alert using decentralized network for your buddies when battery about to die.", R.drawable.battery_alert);
        OnboarderPage onboarderPage9 = new OnboarderPage("#CryptoLife", "BONDCOIN will make your life easier!", R.mipmap.ic_launcher);
        OnboarderPage onboarderPage10 = new OnboarderPage("Live #Wallpaper", "Set Awesome Battery Live Wallpaper!, It will help you to figure it out battery percentage at any time.", R.drawable.wall);
        OnboarderPage onboarderPage11 = new OnboarderPage("Battery #History", "View and Track your device battery usage and history in uptime.", R.drawable.chart_bar_color);
        OnboarderPage onboarderPage12 = new OnboarderPage("#Friends History", "Track your friend battery history live tracking levels always with friends check feature.", R.drawable.progress_clock);



        // The order of the add calls, not the numbers in the variable names, decides list order,
        // so onboarderPage3 sits at index 0 and onboarderPage9 at index 10.
        List<OnboarderPage> pages = new ArrayList<>();
        pages.add(onboarderPage3);
        pages.add(onboarderPage1);
        pages.add(onboarderPage2);
        pages.add(onboarderPage10);
        pages.add(onboarderPage5);
        pages.add(onboarderPage7);
        pages.add(onboarderPage11);
        pages.add(onboarderPage8);
        pages.add(onboarderPage12);
        pages.add(onboarderPage4);
        pages.add(onboarderPage9);


        // Every page gets the same colors, passed as color resource ids rather than resolved color
        // values.
        for (OnboarderPage page : pages) {
            page.setBackgroundColor(R.color.colorPrimaryDark);
            page.setTitleColor(R.color.white);
            page.setDescriptionColor(R.color.white_transparent);
        }

        setInactiveIndicatorColor(R.color.colorPrimary);
        setActiveIndicatorColor(R.color.colorAccent);
        // Unlike the other color setters, the divider gets a color value already resolved through
        // getResources().getColor, not a resource id.
        setDividerColor(getResources().getColor(R.color.colorPrimary));
        setSkipButtonHidden();
        setSkipButtonTitle("SKIP");
        setFinishButtonTitle("DONE");
        shouldUseFloatingActionButton(true);
        // Called only after every setting above, with the finished page list.
        setOnboardPagesReady(pages);
    }

    @Override
    public void onSkipButtonPressed() {
        // The base handler runs before finish() closes the activity.
        super.onSkipButtonPressed();
        finish();
    }

    @Override
    public void onFinishButtonPressed() {
        // Unlike the skip handler, this skips the base method and only closes the activity.
        finish();
    }

    /**
     * Leaving out super.onBackPressed() stops the default back action of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled during the intro.
    }
}
