/*
 * Runs the settings and about screen: it shows the app version, links out to external pages, and
 * offers login-gated actions such as buying coin packs, subscribing, renaming and signing out.
 * onCreate inflates the view binding, creates the billing processor, starts an interstitial ad
 * load, adjusts views from values kept in Remember, and then may jump straight into a flow chosen
 * by an intent extra. Purchases are started through bp, and their results come back through the
 * IBillingHandler callbacks at the end, which credit coins or flip the subscription flag. Most
 * exits restart the app through HelperClass instead of just finishing, so other screens see the
 * changed state.
 */
package in.myinnos.batteryinfopro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.BuildConfig;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.ActivityAboutBinding;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialogCallback;
import in.myinnos.batteryinfopro.utils.Remember;

import java.util.Random;

/**
 * Billing results arrive through the IBillingHandler callbacks below, because onCreate passes this
 * activity as the handler when it builds bp.
 */
public class AboutActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Each of these links is opened with openLink as an ACTION_VIEW intent; CHANGELOG_LINK and
     * GITHUB_LINK hold the same value.
     */
    private static final String CHANGELOG_LINK = "https://github.com/example-dev";
    private static final String DONATION_LINK = "https://play.google.com/store/apps/details?id=com.example.supportdev";
    private static final String GITHUB_LINK = "https://github.com/example-dev";
    private static final String LINKED_IN_LINK = "https://www.linkedin.com/in/example-dev";
    private static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/developer?id=ExampleDev";
    private static final String TWITTER_LINK = "https://twitter.com/example-dev";

    /**
     * Set in onCreate before any other member runs; every view in this screen, including the
     * included toolbar and pro-benefits layouts, is reached through it.
     */
    ActivityAboutBinding binding;
    /**
     * Created in onCreate and released in onDestroy; all purchase, subscribe and ownership checks
     * go through this one instance.
     */
    BillingProcessor bp;

    /**
     * Stays null until the load callback delivers an ad, and is reset to null if loading fails, so
     * openAd must check it before showing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Defaults to empty so that, with no intent extras, the switch in onCreate matches no case and
     * nothing opens on its own.
     */
    private String ACTION = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and every later view access, which all read
        // from it.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ACTION = bundle.getString(AppConstants.SETTING_PAGE_ACTION);
        }
        binding.aboutVersion.setText(getString(R.string.about_version) + " " + BuildConfig.VERSION_NAME);
        // The licence key comes from a string resource; purchases started on bp report back to
        // onProductPurchased and the other handler methods here.
        bp = new BillingProcessor(AboutActivity.this, getString(R.string.licence_key), this);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so mInterstitialAd is filled in later by the callback; a tap on
        // the ad row before then only logs a message.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        // IS_LOGIN defaults to false, so a user who never logged in has no sign-out row.
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            binding.aboutLogOut.setVisibility(View.GONE);
        }

        // ADS_SUBSCRIPTIONS_STATUS defaults to true, meaning not yet subscribed;
        // onProductPurchased sets it to false once the subscription is bought, which switches this
        // label.
        if (Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true))
            binding.proBenfits.btSubscribe.setText("SUBSCRIBE PRO");
        else
            binding.proBenfits.btSubscribe.setText("YOUR ROCKSTAR");

        // Lets a caller open a flow directly by passing one of these action strings, for example
        // "buy" opens the coin dialog as soon as the screen is set up; any other value does
        // nothing.
        switch (ACTION) {
            case "buy":
                openBC();
                break;
            case "refer":
                shareApp();
                break;
            case "pro":
                openProView();
                break;
            case "intro":
                openIntro();
                break;
        }

        binding.aboutSourceCode.setOnClickListener(view -> openLink(GITHUB_LINK));
        binding.aboutTwitter.setOnClickListener(view -> openLink(TWITTER_LINK));
        binding.aboutChangelog.setOnClickListener(view -> openLink(CHANGELOG_LINK));
        binding.aboutPlay.setOnClickListener(view -> openLink(PLAY_STORE_LINK));
        binding.aboutLinkedin.setOnClickListener(view -> openLink(LINKED_IN_LINK));
        binding.txDonation.setOnClickListener(view -> openLink(DONATION_LINK));

        binding.aboutLogOut.setOnClickListener(view -> signOut());
        binding.aboutName.setOnClickListener(view -> setName());
        binding.aboutReport.setOnClickListener(view -> sendReport());

        binding.aboutLicenses.setOnClickListener(view -> openLicensesDialog());
        binding.aboutAd.setOnClickListener(view -> openAd());

        binding.proBenfits.imgLayoutClose.setOnClickListener(view -> closeProView());
        binding.proBenfits.btSubscribe.setOnClickListener(view -> openPro());

        binding.aboutPro.setOnClickListener(view -> openProView());
        binding.aboutBc.setOnClickListener(view -> openBC());
        binding.aboutSos.setOnClickListener(view -> openSOS());
        binding.aboutApp.setOnClickListener(view -> openIntro());
        binding.aboutInvite.setOnClickListener(view -> shareApp());

        binding.aboutLicenses.setOnClickListener(view -> openLicensesDialog());

        // The title is set before the licenses screen is started so that screen shows it.
        binding.aboutOssLicenses.setOnClickListener(view -> {
            OssLicensesMenuActivity.setActivityTitle("Licenses");
            startActivity(new Intent(AboutActivity.this, OssLicensesMenuActivity.class));
        });
    }

    /**
     * The default action bar title and home arrow are all hidden; the custom title view and back
     * button from the included toolbar layout take their place.
     */
    private void setupToolbar() {
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbarLayout.toolbarTitle.setText("Settings");
        // The back button restarts the app through closeView instead of finishing this screen.
        binding.toolbarLayout.toolbarBack.setOnClickListener(view ->  closeView() );
    }

    private void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Chooses one of three paths: a logged-out user is sent to login; a logged-in, unsubscribed
     * user starts the subscription purchase; an already subscribed user only sees the success
     * dialog, with false so that DONE does not restart the app.
     */
    public void openPro() {
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            HelperClass.openLoginActivity(this);
        } else if (Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true)) {
            bp.subscribe(this, getString(R.string.product_subscription));
        } else {
            subscriptionDone(false);
        }
    }

    /**
     * Fills the pro overlay with one random quote and shows it; the overlay stays visible until
     * closeProView or the back button hides it.
     */
    public void openProView() {
        Random random = new Random();
        String[] quotes = {
                "The pessimist sees difficulty in every opportunity. The optimist sees opportunity in every difficulty. -Winston Churchill.",
                "The greatest pleasure in life is doing what people say you cannot do. -Walter Bagehot.",
                "Life is 10% what happens to us and 90% how we react to it. -Charles R. Swindoll.",
                "How you think when you lose determines how long it will be until you win. -Gilbert K. Chesterton.",
                "If you can’t stop thinking about it, don’t stop working on it. -Michael Jordan.",
                "When the whole world is silent, even one voice becomes powerful. -Malala Yousafzai.",
                "If your actions inspire others to dream more, learn more, do more and become more, you are a leader. -John Quincy Adams.",
                "If you are working on something exciting that you really care about, you don’t have to be pushed. The vision pulls you.” -Steve Jobs."
        };
        // nextInt(quotes.length) returns 0 to 7 for the eight entries, so the index always stays
        // within the array.
        binding.proBenfits.txSubscribeQuotes.setText(quotes[random.nextInt(quotes.length)]);
        binding.proBenfits.rlProLayout.setVisibility(View.VISIBLE);
    }

    public void closeProView() {
        binding.proBenfits.rlProLayout.setVisibility(View.GONE);
    }

    /**
     * Coin buying requires login; a logged-out user is sent to the login screen instead of seeing
     * the dialog.
     */
    public void openBC() {
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            HelperClass.openLoginActivity(this);
        } else {
            buyBondCoins();
        }
    }

    /**
     * Only shows a feature-request message after the login check; no SOS behaviour runs here.
     */
    public void openSOS() {
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            HelperClass.openLoginActivity(this);
        } else {
            HelperClass.featureRequest(this, "SOS will help you to send automatic SMS to your fellows when you have LOW battery!");
        }
    }

    public void openIntro() {
        HelperClass.watchIntroVideo(this, false);
    }

    /**
     * Logged-in users go to ReferralActivity; others are sent to login first.
     */
    public void shareApp() {
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            HelperClass.openLoginActivity(this);
        } else {
            startActivity(new Intent(this, ReferralActivity.class));
        }
    }

    /**
     * Shows the interstitial only if a load has already succeeded; otherwise the tap is just
     * logged and nothing appears.
     */
    public void openAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Builds a send intent with a recipient from resources and a subject carrying the version
     * name, then lets the user pick the app through a chooser.
     */
    public void sendReport() {
        Intent gmail = new Intent(android.content.Intent.ACTION_SEND);
        gmail.setType("text/html");
        // EXTRA_EMAIL expects an array of addresses, hence the single-element array.
        gmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.mail_feedback_email)});
        gmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Battery Bond App (" + BuildConfig.VERSION_NAME + ")");
        gmail.putExtra(android.content.Intent.EXTRA_TEXT, "Hi, \n\nYour Feedback/Report on Battery Bond! \n\n");
        startActivity(Intent.createChooser(gmail, getString(R.string.title_send_feedback)));
    }

    /**
     * Opens the in-app web view, passing the toolbar title and page URL as extras under the keys
     * "TOOLBAR_TITLE" and "WEB_URL".
     */
    public void openLicensesDialog() {
        Intent webPage = new Intent(this, WebViewActivity.class);
        webPage.putExtra("TOOLBAR_TITLE", getString(R.string.about_licenses));
        webPage.putExtra("WEB_URL", "https://developer.example/privacy-policy/battery_bond_privacy_policy.html");
        startActivity(webPage);
    }

    //***Important - Buy Bond Coins***//
    private void buyBondCoins() {
        // Each buy button dismisses the dialog and then starts a purchase for its product id;
        // coins are not added here but later in onProductPurchased, once billing reports success.
        final PrettyDialog prettyDialog = new PrettyDialog(this);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.black_transparent)
                .setTitle("You have " + Remember.getLong(AppConstants.COINS, 0) + " " + getString(R.string.bb_coin) + "(s)")
                .setTitleColor(R.color.green)
                .setMessage(getString(R.string.bb_coin) + " will make your life easier!\n#CryptoLife")
                .addButton(
                        "Buy 100 " + getString(R.string.bb_coin) + "(s)",
                        R.color.white,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                bp.purchase(AboutActivity.this, getString(R.string.product_bondcoin100));
                            }
                        }
                )
                .addButton(
                        "Buy 200 " + getString(R.string.bb_coin) + "(s)",
                        R.color.white,
                        R.color.pdlg_color_blue,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                bp.purchase(AboutActivity.this, getString(R.string.product_bondcoin200));
                            }
                        }
                )
                .addButton(
                        "Buy 300 " + getString(R.string.bb_coin) + "(s)",
                        R.color.white,
                        R.color.pdlg_color_red,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                bp.purchase(AboutActivity.this, getString(R.string.product_bondcoin300));
                            }
                        }
                )
                .addButton(
                        "Buy 400 " + getString(R.string.bb_coin) + "(s)",
                        R.color.white,
                        R.color.pdlg_color_black,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                bp.purchase(AboutActivity.this, getString(R.string.product_bondcoin400));
                            }
                        }
                )
                .addButton(
                        "Buy 500 " + getString(R.string.bb_coin) + "(s)",
                        R.color.white,
                        R.color.slate_blue,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                bp.purchase(AboutActivity.this, getString(R.string.product_bondcoin500));
                            }
                        }
                )
                .addButton(
                        "Not Now",
                        R.color.white,
                        R.color.pdlg_color_gray,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                            }
                        }
                );

        // With both cancel paths turned off, the dialog can only be closed through one of its
        // buttons.
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    private void signOut() {
        // Confirming stores the logged-out state, hides the sign-out row and resets the local coin
        // count to 0; the screen itself stays open.
        final PrettyDialog prettyDialog = new PrettyDialog(this);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_close)
                .setIconTint(R.color.red)
                .setTitle("Are you sure?")
                .setTitleColor(R.color.black)
                .setMessage("You are going to leave " + getString(R.string.bb_coin) + "(s) world!\n\n#CryptoLife")
                .setMessageColor(R.color.black_transparent)
                .addButton(
                        "SIGN OUT",
                        R.color.white,
                        R.color.pdlg_color_red,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                // Helper.storeUserData is called with false here and with true
                                // after a rename, so this flag carries the login state into
                                // whatever that helper saves.
                                Helper.storeUserData(false);
                                binding.aboutLogOut.setVisibility(View.GONE);
                                Remember.putLong(AppConstants.COINS, 0);
                            }
                        }
                )
                .addButton(
                        "WILL STAY",
                        R.color.white,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                            }
                        }
                );

        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    /**
     * Only logged-in users may rename; the dialog is prefilled with the stored name, or
     * "Incognito" if none is stored.
     */
    public void setName() {
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            HelperClass.openLoginActivity(this);
        } else {
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_popup_name, null, false);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setView(v);

            final EditText userInput = v.findViewById(R.id.editTextDialogUserInput);

            Button btCancel = v.findViewById(R.id.btCancel);
            Button btConfirm = v.findViewById(R.id.btConfirm);

            userInput.setText(Remember.getString(AppConstants.USER_NAME, "Incognito"));
            // Placing the cursor at the text length puts it after the prefilled name, ready for
            // editing.
            userInput.setSelection(userInput.getText().length());

            final AlertDialog alertDialog = alert.create();

            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                }
            });

            btConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // The input is trimmed before it is stored, so a name of only spaces is saved
                    // as an empty string; storeUserData(true) then runs with the new name in
                    // place.
                    Remember.putString(AppConstants.USER_NAME, userInput.getText().toString().trim());
                    Helper.storeUserData(true);
                }
            });

            // Not cancelable, so the user has to press Cancel or Confirm.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    /**
     * Restarts the app rather than finishing, so other screens reload after changes made here.
     */
    public void closeView() {
        HelperClass.restartApp(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item also restarts the app, and the event is still passed on to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            HelperClass.restartApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides an open pro overlay; a back press with no overlay leaves
        // the screen and restarts the app.
        if (binding.proBenfits.rlProLayout.getVisibility() == View.VISIBLE) {
            binding.proBenfits.rlProLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            HelperClass.restartApp(this);
        }
    }

    //***---ALL Subscription----***\\
    private void subscriptionDone(Boolean status) {
        // Shows the welcome dialog; DONE restarts the app only when status is true, which happens
        // right after a real subscription purchase, so other screens pick up the new ad-free flag.
        final PrettyDialog prettyDialog = new PrettyDialog(this);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_success)
                .setIconTint(R.color.green)
                .setTitle("Subscribed Successfully!")
                .setTitleColor(R.color.green)
                .setMessage("Hello " + Remember.getString(AppConstants.USER_NAME, "0") + ", welcome to our ad free world!\n\n#CryptoLife")
                .setMessageColor(R.color.colorPrimaryDark)
                .addButton(
                        "DONE",
                        R.color.white,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                                if (status) {
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    HelperClass.restartApp(AboutActivity.this);
                                }
                            }
                        }
                );
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);

        prettyDialog.show();
    }

    //---------------- BUY ---------------------
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {
        // The new total is the stored count plus the pack size; for example, 250 stored coins and
        // a 300 pack give 550, which goes to runRewardSuccessView along with that pack's
        // bought-status key.
        long bCoins = Remember.getLong(AppConstants.COINS, 0);
        // The test product is credited the same way as the 100-coin pack and uses its status key.
        if (productId.equals(getString(R.string.test_product))) {
            HelperClass.runRewardSuccessView(this, String.valueOf(100), bCoins + 100, AppConstants.COIN_100_BOUGHT_STATUS);
        } else if (productId.equals(getString(R.string.product_bondcoin100))) {
            HelperClass.runRewardSuccessView(this, String.valueOf(100), bCoins + 100, AppConstants.COIN_100_BOUGHT_STATUS);
        } else if (productId.equals(getString(R.string.product_bondcoin200))) {
            HelperClass.runRewardSuccessView(this, String.valueOf(200), bCoins + 200, AppConstants.COIN_200_BOUGHT_STATUS);
        } else if (productId.equals(getString(R.string.product_bondcoin300))) {
            HelperClass.runRewardSuccessView(this, String.valueOf(300), bCoins + 300, AppConstants.COIN_300_BOUGHT_STATUS);
        } else if (productId.equals(getString(R.string.product_bondcoin400))) {
            HelperClass.runRewardSuccessView(this, String.valueOf(400), bCoins + 400, AppConstants.COIN_400_BOUGHT_STATUS);
        } else if (productId.equals(getString(R.string.product_bondcoin500))) {
            HelperClass.runRewardSuccessView(this, String.valueOf(500), bCoins + 500, AppConstants.COIN_500_BOUGHT_STATUS);
        }
        //----------Subscriptions-----------------
        else if (productId.equals(getString(R.string.product_subscription))) {
            // The flag is flipped before the dialog appears, so the restart triggered by DONE
            // already sees the subscribed state.
            Remember.putBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, false);
            subscriptionDone(true);
        }
    }

    /**
     * Restored purchase history gets no handling in this screen.
     */
    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Billing errors get no handling here, so a failed purchase leaves the stored state as it was.
     */
    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    /**
     * Once billing is ready, each coin pack that is already owned gets its bought-status key set
     * to true; a key is never cleared here, and the subscription is not checked.
     */
    @Override
    public void onBillingInitialized() {
        if (bp.isPurchased(getString(R.string.product_bondcoin100))) {
            Remember.putBoolean(AppConstants.COIN_100_BOUGHT_STATUS, true);
        }
        if (bp.isPurchased(getString(R.string.product_bondcoin200))) {
            Remember.putBoolean(AppConstants.COIN_200_BOUGHT_STATUS, true);
        }
        if (bp.isPurchased(getString(R.string.product_bondcoin300))) {
            Remember.putBoolean(AppConstants.COIN_300_BOUGHT_STATUS, true);
        }
        if (bp.isPurchased(getString(R.string.product_bondcoin400))) {
            Remember.putBoolean(AppConstants.COIN_400_BOUGHT_STATUS, true);
        }
        if (bp.isPurchased(getString(R.string.product_bondcoin500))) {
            Remember.putBoolean(AppConstants.COIN_500_BOUGHT_STATUS, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; no request codes are handled in this screen.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDestroy() {
        // The billing processor is released before super.onDestroy, and the null check covers any
        // case where onCreate never assigned it.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }
}
