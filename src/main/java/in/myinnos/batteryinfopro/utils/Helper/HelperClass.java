/*
 * Gathers static helpers for Android screens: key–value reads and writes through Remember, intents
 * that open the store, share sheet, app settings and other activities, and PrettyDialog alerts.
 * Every dialog here is built the same way: chained setters, buttons whose actions call dismiss,
 * outside-touch and back cancel turned off so only a button closes it, then show. The only state
 * the methods share is what they keep in Remember keys, such as the version, intro, coin and
 * per-item purchase flags. The file ends with a case-insensitive substring check against the two
 * public word arrays.
 */
package in.myinnos.batteryinfopro.utils.Helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filterable;
import android.widget.ImageView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.activity.MainActivity;
import in.myinnos.batteryinfopro.activity.PhoneAuthActivity;
import in.myinnos.batteryinfopro.activity.intro.IntroActivity;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.Remember;

public class HelperClass {

    public static void setObjectStringValue(String key, String value){
        Remember.putString(key, value);
    }

    public static String getObjectStringValue(String key, String defValue){
        return Remember.getString(key, defValue);
    }

    public static void setObjectBooleanValue(String key, Boolean value){
        Remember.putBoolean(key, value);
    }

    public static Boolean getObjectBooleanValue(String key, Boolean defValue){
        return Remember.getBoolean(key, defValue);
    }

    public static String getObjectValueForRating(String key, String defValue){
        // Removes every space, comma and dot from the stored string, so "4,5. 0" becomes "450" and
        // "1,234.5" becomes "12345"; with nothing stored, defValue goes through the same
        // stripping.
        return Remember.getString(key, defValue).replace(" ","").replace(",","").replace(".","");
    }

    public static boolean isVersionEqual(String value){
        // Compares against the stored "version", which defaults to "-" when unset; value must not
        // be null, since equals is called on it.
        return value.equals(getObjectStringValue("version", "-"));
    }


    /**
     * Goto Marketplace
     */

    public static void openMarketLink(String id, Activity mContext) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        // No ActivityNotFoundException handling here, so a device with nothing that can open an
        // https link makes the call throw.
        mContext.startActivity(intent);
    }

    public static void rateApp(Activity mContext) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + mContext.getPackageName()));
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it;
        // MULTIPLE_TASK lets it start in its own task.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mContext.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the market: scheme; this fallback start is not
            // wrapped, so a failure here propagates to the caller.
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
            mContext.startActivity(webIntent);
        }
    }

    public static void shareApp(Activity mContext){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "Check out this cool app to communicate each other Battery Level - " +
                        mContext.getString(R.string.bb_coin) + " will make your life easier! #CryptoLife " +
                        "http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
        // The chooser is shown even when one share target exists, titled "Share via".
        mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public static void shareAppIntent(Activity mContext, String pkgName) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // setPackage limits delivery to that single app, so when it is not installed the start
        // below throws and the generic chooser is used instead; that path also adds the subject,
        // which this intent lacks.
        shareIntent.setPackage(pkgName);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Check out this cool app to communicate each other Battery Level - " +
                        mContext.getString(R.string.bb_coin) + " will make your life easier! #CryptoLife " +
                        "http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
        try {
            mContext.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            shareApp(mContext);
        }
    }

    public static void restartApp(Activity mContext){
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TASK with NEW_TASK clears the current task, so MainActivity becomes its root and
        // back does not return to the old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        mContext.finish();
        // Must come right after startActivity and finish to replace the default transition with
        // the fade pair.
        mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    public static Boolean permissionChecker(Activity mContext, String permission){
        // Checks by package name through PackageManager, so the answer is whatever the system
        // currently records for this app and permission.
        int res = mContext.getPackageManager().checkPermission(permission, mContext.getPackageName());
        if (res != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public static void showPermissionRequest(Activity mContext, String text){

        PrettyDialog prettyDialog = new PrettyDialog(mContext);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.red)
                .setTitle("Permission Alert")
                .setTitleColor(R.color.red)
                .setMessage(text)
                .addButton(
                        "Open Settings",
                        R.color.white,
                        R.color.pdlg_color_green,
                        () -> {
                            // Dismissed before leaving so the dialog does not stay attached to the
                            // activity while the settings screen is open.
                            prettyDialog.dismiss();
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The "package" URI with this app's name makes the details settings
                            // page open on this app rather than on a list.
                            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                            intent.setData(uri);
                            mContext.startActivity(intent);
                        }
                )
                .addButton(
                        "Not Now",
                        R.color.white,
                        R.color.pdlg_color_gray,
                        prettyDialog::dismiss
                );
        // With both cancel paths off, the two buttons are the only way to close the dialog.
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    public static void watchIntroVideo(Activity mActivity, Boolean state){
        PrettyDialog prettyDialog = new PrettyDialog(mActivity);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.colorPrimary)
                .setTitle("== BATTERY BOND ==")
                .setTitleColor(R.color.colorPrimaryDark)
                .addButton(
                        "KNOW MORE",
                        R.color.white,
                        R.color.pdlg_color_green,
                        () -> {
                            prettyDialog.dismiss();
                            mActivity.startActivity(new Intent(mActivity, IntroActivity.class));
                        }
                );
        prettyDialog.setMessage(mActivity.getString(R.string.app_desc));

        String buttonText;
        // The flags are written as soon as the dialog is built, whatever button is later tapped:
        // the first call sets INTRO_VIDEO_CHECK and labels the button "Skip"; every later call
        // sets INTRO_VIDEO_HIDE and labels it "Don't Show Again".
        if(!Remember.getBoolean(AppConstants.INTRO_VIDEO_CHECK, false)){
            Remember.putBoolean(AppConstants.INTRO_VIDEO_CHECK, true);
            buttonText = "Skip";
        } else {
            Remember.putBoolean(AppConstants.INTRO_VIDEO_HIDE, true);
            buttonText = "Don't Show Again";
        }

        // When state is false the second button is never added, and since the dialog cannot be
        // cancelled, KNOW MORE is the only way out.
        if (state) {
            prettyDialog.addButton(
                    buttonText,
                    R.color.white,
                    R.color.pdlg_color_gray,
                    prettyDialog::dismiss
            );
        }

        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    public static void featureRequest(Activity mActivity, String text){

        PrettyDialog prettyDialog = new PrettyDialog(mActivity);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_info)
                .setIconTint(R.color.colorPrimary)
                .setTitle("== Feature coming soon ==")
                .setTitleColor(R.color.colorPrimaryDark)
                .setMessage(text)
                .addButton(
                        "OK",
                        R.color.white,
                        R.color.pdlg_color_blue,
                        prettyDialog::dismiss
                );

        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    public static void runRewardSuccessView(Activity mActivity, String sCoin, Long totalCoins, String item){

        // The item key itself is the one-time-purchase flag; once true, any later call for that
        // item shows only the already-redeemed dialog and changes nothing.
        if (Remember.getBoolean(item, false)) {
            runRewardSuccessAlreadyRedeem(mActivity);
        } else {
            // All Remember writes happen before the dialog appears, so closing it or leaving the
            // screen does not undo the purchase record or coin total.
            Helper.storePurchases(item);
            Remember.putBoolean(item, true);

            Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, true);
            // COINS is overwritten with totalCoins rather than increased by sCoin; sCoin only
            // feeds the title text, e.g. sCoin "50" and totalCoins 150 give "You got 50 …" and
            // "total 150 …".
            Remember.putLong(AppConstants.COINS, totalCoins);

            PrettyDialog prettyDialog = new PrettyDialog(mActivity);
            prettyDialog
                    .setIcon(R.drawable.pdlg_icon_success)
                    .setIconTint(R.color.green)
                    .setTitle("Hurry!, You got " + sCoin + " " + mActivity.getString(R.string.bb_coin) + "(s)")
                    .setTitleColor(R.color.green)
                    .setMessage("Now you have total " + totalCoins + " " + mActivity.getString(R.string.bb_coin) + "(s)")
                    .setMessageColor(R.color.pdlg_color_gray)
                    .addButton(
                            "DONE",
                            R.color.white,
                            R.color.pdlg_color_green,
                            prettyDialog::dismiss
                    );
            prettyDialog.setCanceledOnTouchOutside(false);
            prettyDialog.setCancelable(false);
            prettyDialog.show();
        }

    }

    public static void runRewardSuccessAlreadyRedeem(Activity mActivity){

        // Reads the stored total, 0 when no reward has written COINS yet.
        String totalCoins = String.valueOf(Remember.getLong(AppConstants.COINS, 0L));

        PrettyDialog prettyDialog = new PrettyDialog(mActivity);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_success)
                .setIconTint(R.color.green)
                .setTitle("Hey!, You have already bought this!")
                .setTitleColor(R.color.green)
                .setMessage("Now you have total " + totalCoins + " " + mActivity.getString(R.string.bb_coin) + "(s)\n\nThis is one time purchase")
                .setMessageColor(R.color.pdlg_color_gray)
                .addButton(
                        "DONE",
                        R.color.white,
                        R.color.pdlg_color_green,
                        prettyDialog::dismiss
                );
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();

    }

    public static void newUpdateAlert(Activity mActivity){
        PrettyDialog prettyDialog = new PrettyDialog(mActivity);
        prettyDialog
                .setIcon(R.drawable.pdlg_icon_success)
                .setIconTint(R.color.green)
                .setTitle("Hey!, New app version arrived on Playstore")
                .setTitleColor(R.color.colorPrimaryDark)
                .addButton(
                        "UPDATE",
                        R.color.white,
                        R.color.pdlg_color_green,
                        () -> {
                            prettyDialog.dismiss();
                            // Reuses rateApp, which opens this app's own store page, so UPDATE
                            // always targets the running package.
                            rateApp(mActivity);
                        }
                );

        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);
        prettyDialog.show();
    }

    public static void openLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PhoneAuthActivity.class));
    }

    public static void applyLightIcons(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), hence the guard; older versions
        // leave the status bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // Get the decor view
            View decorView = activity.getWindow().getDecorView();

            // Set the system UI visibility to light status bar
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void ImageViewAnimatedChange(Context c, final ImageView v, final Bitmap new_image) {
        // Both animations are loaded fresh on each call, so overlapping calls on one view do not
        // share listener state.
        final Animation anim_out = AnimationUtils.loadAnimation(c, R.anim.zoom_out);
        final Animation anim_in  = AnimationUtils.loadAnimation(c, R.anim.zoom_in);
        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}

            @Override public void onAnimationEnd(Animation animation)
            {
                // The bitmap is swapped only after the zoom-out ends, so the old image is never
                // seen zooming back in.
                v.setImageBitmap(new_image);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {}
                });
                v.startAnimation(anim_in);
            }
        });
        v.startAnimation(anim_out);
    }

    /**
     * Filters the list's adapter on every change of the search text, as the chat room does.
     */
    public static void setSearchView(MaterialSearchView searchView, Filterable adapter) {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs asynchronously on every keystroke, and an empty string is passed
                // on as is, leaving what it shows up to the adapter's filter.
                adapter.getFilter().filter(newText);
                // Returning false in both callbacks leaves the search view's own default handling
                // of submit and text changes in place.
                return false;
            }
        });
    }

    public static void openSocialLinks(Activity activity, String name){
        // name must be a full URI with scheme; Uri.parse does not validate it, and an unhandled
        // link makes startActivity throw.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(name)));
    }


    /**
     * Meant as the items argument of containsWords; any entry appearing anywhere in the text
     * counts, so "site.net" matches ".net".
     */
    public static String[] webLinksWords = {
            "www",
            "http",
            "https",
            ".com",
            ".net",
            ".in",
    };

    public static String[] offenseWords = {
            "fuk",
            "suck",
            "rod",
            "sexy",
            "fuck",
            "sex",
            "penni",
            "jesus",
            "rape",
            "child",
            "kill",
            "cut",
            "lick",
            "fck",
            "fucc",
            "remove",
            "stripe",
            "lesbian",
            "gay",
            "porn",
            "pornhub",
            "pussy"
    };

    /**
     * Lowercases both sides and tests plain substrings, so words embedding an entry also match:
     * "execute" matches "cut" and "Acrobat" matches "rod". Stops at the first hit; an empty items
     * array returns false, and a null inputString throws.
     */
    public static boolean containsWords(String inputString, String[] items) {
        boolean found = false;
        for (String item : items) {
            if (inputString.toLowerCase().contains(item.toLowerCase())) {
                found = true;
                break;
            }
        }
        return found;
    }

}
