/*
 * Shows four battery-range chat channels and lets the user spend stored coins to enter the one
 * that matches the battery level saved under BATTERY_PERCENTAGE. onCreate reads that level once
 * into BATTERY_STATUS, colors the header for its range, loads a banner and an interstitial ad, and
 * wires each card to its openChannel method. Each openChannel method checks the coin balance first
 * and the battery range second, and only then calls showPurchaseAlert. showPurchaseAlert either
 * asks for confirmation or goes straight to openChannel. openChannel deducts coins from the
 * balance read at click time and records the token through startActivity and Helper.storeChatData.
 */
package in.myinnos.batteryinfopro.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.ActivityChatChannelsBinding;
import in.myinnos.batteryinfopro.utils.AdMobFunctions;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialogCallback;
import in.myinnos.batteryinfopro.utils.Remember;

public class ChatChannelsActivity extends AppCompatActivity {

    ActivityChatChannelsBinding binding;
    /**
     * Coin balance read by the most recent card click. openChannel subtracts from this value
     * rather than reading the balance again, so a click handler must set it before any purchase
     * runs.
     */
    private Long current_rewards;
    /**
     * Battery level held as decimal text. onCreate replaces the initial value before any card
     * listener is attached, so clicks always see the stored level.
     */
    private String BATTERY_STATUS = "36";
    /**
     * Set only in the interstitial load callback. It stays null, or is reset to null, when loading
     * fails.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatChannelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar serves as the action bar, but its own title and home icon are hidden; the
        // custom toolbarTitle and toolbarBack views take their place.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        binding.toolbarLayout.toolbarTitle.setText("Incognito Channels");
        // The custom back view only finishes with a fade. The system back and home paths below
        // also call HelperClass.restartApp.
        binding.toolbarLayout.toolbarBack.setOnClickListener(view -> closeView());

        // Get current battery percentage and show the eligible channel
        BATTERY_STATUS = Remember.getString(AppConstants.BATTERY_PERCENTAGE, "0");

        // Default markup uses the first band's color. It stays in place when the level matches no
        // branch, for example a stored value above 100 or below 0.
        String percentageTemp = "<b><font color='#d50000'>" + BATTERY_STATUS + "%" + "</font></b>";
        // Every branch parses BATTERY_STATUS again, and a stored value that is not a whole number
        // makes parseInt throw NumberFormatException. Example: a level of 30 misses 0–15, matches
        // 16–40, and gets that band's color.
        if (isBetween(Integer.parseInt(BATTERY_STATUS), 0, 15)) {
            percentageTemp = "<b><font color='#d50000'>" + BATTERY_STATUS + "%" + "</font></b>";
        } else if (isBetween(Integer.parseInt(BATTERY_STATUS), 16, 40)) {
            percentageTemp = "<b><font color='#212121'>" + BATTERY_STATUS + "%" + "</font></b>";
        } else if (isBetween(Integer.parseInt(BATTERY_STATUS), 41, 75)) {
            percentageTemp = "<b><font color='#FF8000'>" + BATTERY_STATUS + "%" + "</font></b>";
        } else if (isBetween(Integer.parseInt(BATTERY_STATUS), 75, 100)) {
            percentageTemp = "<b><font color='#388E3C'>" + BATTERY_STATUS + "%" + "</font></b>";
        }

        // Html.fromHtml turns the bold and font tags into spans, so only the percentage appears
        // colored and bold.
        binding.txHeaderMessage.setText(Html.fromHtml("Your eligible for  " + percentageTemp + " Channel"), TextView.BufferType.SPANNABLE);

        // One AdRequest serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        // post queues the block on the container's message queue, so the banner is built after
        // onCreate returns. removeAllViews keeps at most one banner in the container.
        binding.adContainerView.post(() -> {
            AdView adView = new AdView(ChatChannelsActivity.this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            binding.adContainerView.removeAllViews();
            binding.adContainerView.addView(adView);
            adView.setAdSize(AdMobFunctions.getAdSizeMode(ChatChannelsActivity.this));
            adView.loadAd(adRequest);
        });

        // The load is asynchronous, and the ad can only be shown from onAdLoaded, which may run
        // well after the screen appears.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        // Decided once the ad has loaded. The flag alternates. If the ad was
                        // shown on the previous entry, the flag is cleared and nothing is shown.
                        // Otherwise the ad is shown and the flag is set, so showing happens at
                        // most every other entry.
                        if (HelperClass.getObjectBooleanValue(AppConstants.INST_AD_STATUS_CHAT_CHANNELS, false)) {
                            HelperClass.setObjectBooleanValue(AppConstants.INST_AD_STATUS_CHAT_CHANNELS, false);
                        } else {
                            // The ad is shown only while ADS_SUBSCRIPTIONS_STATUS is true, and an
                            // unset key counts as true.
                            if (Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true)) {
                                if (mInterstitialAd != null) {
                                    HelperClass.setObjectBooleanValue(AppConstants.INST_AD_STATUS_CHAT_CHANNELS, true);
                                    mInterstitialAd.show(ChatChannelsActivity.this);
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        // Each card maps to one range and one price: the 15 and 100 cards cost 10 coins, the 40
        // and 75 cards cost 5.
        binding.card15.setOnClickListener(view -> openChannel15());
        binding.card40.setOnClickListener(view -> openChannel40());
        binding.card75.setOnClickListener(view -> openChannel75());
        binding.card100.setOnClickListener(view -> openChannel100());
    }

    // below 15
    public void openChannel15() {
        // The coin test comes before the range test, so a user short of coins sees the coin alert
        // even when the battery is outside this channel. Example: 12 coins and 10% battery pass
        // both tests, and the purchase alert offers to spend 10.
        current_rewards = Remember.getLong(AppConstants.COINS, 0L);
        if (current_rewards < 10) {
            setCoinAlert("Less than 15%", "10");
        } else {
            if (isBetween(Integer.parseInt(BATTERY_STATUS), 0, 15)) {
                showPurchaseAlert(10L, AppConstants.CHAT_15);
            } else {
                showErrorMessage();
            }
        }
    }

    // below 40
    public void openChannel40() {
        // Same flow as openChannel15 with a 5-coin price and the 16–40 range: 4 coins triggers the
        // coin alert, 5 passes.
        current_rewards = Remember.getLong(AppConstants.COINS, 0L);
        if (current_rewards < 5) {
            setCoinAlert("16% to 40%", "5");
        } else {
            if (isBetween(Integer.parseInt(BATTERY_STATUS), 16, 40)) {
                showPurchaseAlert(5L, AppConstants.CHAT_40);
            } else {
                showErrorMessage();
            }
        }
    }

    // below 75
    public void openChannel75() {
        // Same 5-coin price as openChannel40, but the battery must be between 41 and 75 inclusive.
        current_rewards = Remember.getLong(AppConstants.COINS, 0L);
        if (current_rewards < 5) {
            setCoinAlert("41% to 75%", "5");
        } else {
            if (isBetween(Integer.parseInt(BATTERY_STATUS), 41, 75)) {
                showPurchaseAlert(5L, AppConstants.CHAT_75);
            } else {
                showErrorMessage();
            }
        }
    }

    // above 75
    public void openChannel100() {
        current_rewards = Remember.getLong(AppConstants.COINS, 0L);
        if (current_rewards < 10) {
            setCoinAlert("More than 75%", "10");
        } else {
            // The lower bound here is 76, so at exactly 75 this channel reports not eligible while
            // openChannel75 accepts the level.
            if (isBetween(Integer.parseInt(BATTERY_STATUS), 76, 100)) {
                showPurchaseAlert(10L, AppConstants.CHAT_100);
            } else {
                showErrorMessage();
            }
        }
    }

    /**
     * Overloads startActivity by parameter types and launches nothing itself. It marks a token as
     * held and passes a token message, the room key and the range label to Helper.storeChatData
     * with both flags true. ChatListActivity.tokenLost clears the same TOKEN_BOUGHT_CHAT_CHECK
     * flag.
     */
    private void startActivity(String public_room, String battery_room) {
        // Reads BATTERY_PERCENTAGE again instead of using BATTERY_STATUS, so the message carries
        // whatever level is stored at purchase time.
        String notificationMessage = "Token generated for " + Build.BRAND + " at " + Remember.getString(AppConstants.BATTERY_PERCENTAGE, "0") + "%";
        // Send notification of Token purchase
        Remember.putBoolean(AppConstants.TOKEN_BOUGHT_CHAT_CHECK, true);
        Helper.storeChatData(notificationMessage, public_room, true, true, battery_room, this);
    }

    /**
     * Modal notice that the current level lies outside the tapped channel's range. Touch-outside
     * and back are disabled, so only OK closes it.
     */
    private void showErrorMessage() {
        final PrettyDialog prettyDialog = new PrettyDialog(this);
        prettyDialog.setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.red)
                .setTitle("Not Eligible").setTitleColor(R.color.red)
                .setMessage("Hello! " + Remember.getString(AppConstants.USER_NAME, "Incognito") + ", \n" + "You are not eligible to enter in this channel right now as you have " + BATTERY_STATUS + "% battery!")
                .addButton("OK", R.color.pdlg_color_white, R.color.pdlg_color_blue, new PrettyDialogCallback() {
                    @Override
                    public void onClick() {
                        prettyDialog.dismiss();
                    }
                });
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    /**
     * When INTRO_CHAT_CHANNEL_ALERT is true or unset, the user confirms the spend in a dialog;
     * otherwise the coins are spent at once. CANCEL spends nothing.
     */
    private void showPurchaseAlert(Long consumption, final String public_room) {
        if (Remember.getBoolean(AppConstants.INTRO_CHAT_CHANNEL_ALERT, true)) {
            final String message = "Hello! " + Remember.getString(AppConstants.USER_NAME, "Incognito") + ", \n" + "This will consume " + consumption + " " + getString(R.string.bb_coin) + "(s) to get Public Token" + "\n\n Token will expire once you exit from Channel";
            final PrettyDialog prettyDialog = new PrettyDialog(this);
            prettyDialog.setIcon(R.drawable.pdlg_icon_info)
                    .setIconTint(R.color.colorPrimaryDark)
                    .setTitle(getString(R.string.bb_coin)).setTitleColor(R.color.colorPrimaryDark)
                    .setMessage(message)
                    .addButton("GENERATE TOKEN", R.color.pdlg_color_white, R.color.pdlg_color_green, new PrettyDialogCallback() {
                        @Override
                        public void onClick() {
                            prettyDialog.dismiss();
                            // Generate token for public too
                            openChannel(consumption, public_room);
                        }
                    })
                    .addButton("CANCEL", R.color.pdlg_color_white, R.color.pdlg_color_gray, new PrettyDialogCallback() {
                        @Override
                        public void onClick() {
                            prettyDialog.dismiss();
                        }
                    });
            prettyDialog.setCanceledOnTouchOutside(false);
            prettyDialog.setCancelable(false);
            prettyDialog.show();
        } else {
            // Generate token for public too
            openChannel(consumption, public_room);
        }
    }

    /**
     * Sets LOAD_COIN_FROM_DB and stores the reduced balance before the token is recorded. Example:
     * current_rewards 12 and consumption 10 store 2. The nested conditional maps each CHAT_ key
     * back to the label used by setCoinAlert, and an unknown key gets an empty label.
     */
    private void openChannel(Long consumption, final String public_room) {
        Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, true);
        Remember.putLong(AppConstants.COINS, current_rewards - consumption);
        startActivity(public_room,
                public_room.equals(AppConstants.CHAT_15) ? "Less than 15%" :
                        public_room.equals(AppConstants.CHAT_40) ? "16% to 40%" :
                                public_room.equals(AppConstants.CHAT_75) ? "41% to 75%" :
                                        public_room.equals(AppConstants.CHAT_100) ? "More than 75%" : ""
        );
    }

    /**
     * type is the range label and coinNumber is the price as text; both appear only in the
     * message, and the single button just dismisses the dialog.
     */
    private void setCoinAlert(String type, String coinNumber) {
        final PrettyDialog prettyDialog = new PrettyDialog(this);
        prettyDialog.setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.red)
                .setTitle(getString(R.string.bb_coin) + " REQUIRED").setTitleColor(R.color.red)
                .setMessage("You need " + coinNumber + " " + getString(R.string.bb_coin) + "(s) to enter in " + type + " Channel \n\n- find in menu -")
                .addButton("GO AND GET NOW", R.color.pdlg_color_white, R.color.pdlg_color_blue, new PrettyDialogCallback() {
                    @Override
                    public void onClick() {
                        prettyDialog.dismiss();
                    }
                });
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    /*********************************************** COMMON FUNCTION *****************************************************/
    // Common Function Start
    public void closeView() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Unlike closeView, the home item also calls HelperClass.restartApp, although onCreate
            // hides the home icon on the action bar.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            HelperClass.restartApp(ChatChannelsActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the fade and restartApp then run from
        // the finishing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        HelperClass.restartApp(ChatChannelsActivity.this);
    }

    /**
     * Both bounds are inclusive, so isBetween(15, 0, 15) is true and isBetween(16, 0, 15) is
     * false.
     */
    private boolean isBetween(int value, int start, int end) {
        return value >= start && value <= end;
    }
    // Common Function End
}
