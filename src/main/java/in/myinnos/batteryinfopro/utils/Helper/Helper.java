/*
 * Static helpers that read battery and network state, render views to bitmaps, build and parse
 * local "yyyy/MM/dd HH:mm:ss" stamps, and record battery, user, coin, chat and purchase data in
 * Firebase Realtime Database. Each store method fills a map from a private builder that mixes its
 * arguments with Remember or HelperClass preferences and Build fields; all except storeChatData
 * write under a node keyed by the stored user phone. storeBatteryData and checkAppUpdate throttle
 * themselves by comparing a preference stamp with now in whole minutes, and only Firebase
 * callbacks refresh that stamp. storeUserData ends by calling storeBatteryData.
 */
package in.myinnos.batteryinfopro.utils.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.BuildConfig;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.activity.ChatListActivity;
import in.myinnos.batteryinfopro.model.LocalBatteryStoreModel;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialogCallback;
import in.myinnos.batteryinfopro.utils.Remember;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Helper {
    public static int getBatteryPercentage(Context context) {

        // Passing a null receiver registers nothing and just returns the last sticky
        // ACTION_BATTERY_CHANGED broadcast, which may be null.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without that intent both values are -1, so the division below gives -1 * 100 / -1 = 100.
        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

        // Scale is not always 100. Level 150 with scale 200 returns 75. The whole-number division
        // truncates, so 0.999 becomes 99.
        return level * 100 / scale;
    }

    /**
     * Draws the view at its current size onto a new ARGB_8888 bitmap; the view must already be
     * laid out, since a zero width or height makes createBitmap throw.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background goes down first so the view's content is drawn over it; with no
        // background, white fills the bitmap so transparent areas come out white instead of clear.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Battery record for Firebase: the percentage stays a string here, while the Realm copy stores
     * it as an int; an unset power source or charging status becomes "0".
     */
    @Exclude
    private static Map<String, Object> toMap(String percentage) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("bt_percentage", percentage);
        result.put("power_source", Remember.getString(AppConstants.POWER_SOURCE, "0"));
        result.put("charging_status", Remember.getString(AppConstants.CHARGING_STATUS, "0"));
        result.put("created_at", getCurrentTime());
        // device_name holds Build.BRAND and device_brand holds Build.PRODUCT, whereas the other
        // builders put PRODUCT under device_product.
        result.put("device_name", Build.BRAND);
        result.put("device_brand", Build.PRODUCT);
        result.put("os_version", Build.VERSION.RELEASE);
        result.put("os_sdk", Build.VERSION.SDK_INT);
        result.put("status", true);
        return result;
    }

    /**
     * Local-time stamp at one-second precision, in the same pattern that convertStringToDate and
     * getTimeAgo parse, so stamps written here round-trip through them.
     */
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return dateformat.format(c.getTime());
    }

    /**
     * Turns a getCurrentTime stamp into epoch milliseconds and returns 0 when it does not parse; a
     * caller subtracting a bad stored stamp therefore sees a huge gap, which lets its throttle
     * pass.
     */
    public static long convertStringToDate(String created_at) {
        Date d = null;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            d = dateformat.parse(created_at);
        } catch (ParseException ignored) { }
        return d != null ? d.getTime() : 0;
    }

    /**
     * Saves one battery reading in Realm and in Firebase, at most about once a minute; "0" in
     * LAST_DATA_UPDATED_TIME means no Firebase field update has succeeded yet, so the first call
     * is never throttled.
     */
    public static void storeBatteryData(String percentage) {
        String last_Updated_Time = Remember.getString(AppConstants.LAST_DATA_UPDATED_TIME, "0");

        if (!last_Updated_Time.equals("0")) {
            long difference = convertStringToDate(getCurrentTime()) - convertStringToDate(last_Updated_Time);
            // Elapsed time in whole minutes, truncated: 59 s gives 59000 / 60000 = 0 and returns
            // early, while 61 s gives 1 and continues.
            long diff = difference / DateUtils.MINUTE_IN_MILLIS;

            if (diff < 1) {
                Log.d("test======", String.valueOf(diff));
                return;
            }
        }

        LocalBatteryStoreModel localBatteryStoreModel = new LocalBatteryStoreModel();

        // A non-numeric percentage throws NumberFormatException here, before anything is written.
        int per = Integer.parseInt(percentage);
        localBatteryStoreModel.realmSet$bt_percentage(per);
        localBatteryStoreModel.realmSet$created_at(getCurrentTime());
        localBatteryStoreModel.realmSet$power_source(Remember.getString(AppConstants.POWER_SOURCE, "0"));
        localBatteryStoreModel.realmSet$charging_status(Remember.getString(AppConstants.CHARGING_STATUS, "0"));

        // A schema change deletes the stored history instead of migrating it; each call opens its
        // own instance and closes it after the commit.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm realm = Realm.getInstance(realmConfig);
        realm.beginTransaction();
        // copyToRealm stores a managed copy inside the transaction; the unmanaged model built
        // above is not itself tracked.
        realm.copyToRealm(localBatteryStoreModel);
        realm.commitTransaction();
        realm.close();


        // Two writes to the same node follow: updateChildren sets the latest values as fields of
        // the node itself, and push adds a uniquely keyed child, so the node holds both the
        // current reading and its history.
        DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(AppConstants.DB_BATTERY_INFO);

        DatabaseReference idDbReference = mFirebaseDatabase
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_BATTERY_DATA);
        idDbReference
                .updateChildren(toMap(percentage))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("assxa", "succ | fire");
                        // The throttle stamp advances only when the field update succeeds; after a
                        // failure the old stamp stays, so the next call writes Realm and Firebase
                        // again.
                        Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME, getCurrentTime());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });

        // toMap is built again for the pushed copy, so its created_at can be one second later than
        // the field update's.
        idDbReference = mFirebaseDatabase
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_BATTERY_DATA);
        // push makes a new unique key on every call, so each call that passes the throttle adds
        // one history entry.
        idDbReference.push().setValue(toMap(percentage));
        // keep Synced data
        idDbReference.keepSynced(true);
    }

    /**
     * app_version is the version code, the same number checkAppUpdate compares against.
     */
    @Exclude
    private static Map<String, Object> toNameMap(Boolean isLogin) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("fire_base_id", HelperClass.getObjectStringValue(AppConstants.FIREBASE_ID, "0"));
        result.put("person_name", HelperClass.getObjectStringValue(AppConstants.USER_NAME, "0"));
        result.put("phone_number", HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"));
        result.put("email", HelperClass.getObjectStringValue(AppConstants.USER_EMAIL, "0"));
        result.put("created_at", getCurrentTime());
        // is_login carries the argument, so the same record shape marks both sign-in and sign-out.
        result.put("is_login", isLogin);
        result.put("device_name", Build.BRAND);
        result.put("device_product", Build.PRODUCT);
        result.put("os_version", Build.VERSION.RELEASE);
        result.put("app_version", BuildConfig.VERSION_CODE);
        result.put("os_sdk", Build.VERSION.SDK_INT);
        result.put("status", true);
        return result;
    }

    /**
     * Same field-update-plus-pushed-history layout as storeBatteryData, under DB_USER_DATA, but
     * with no throttle and no success stamp.
     */
    public static void storeUserData(Boolean isLogin) {
        DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(AppConstants.DB_BATTERY_INFO);

        DatabaseReference idDbReference = mFirebaseDatabase
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_USER_DATA);
        idDbReference
                .updateChildren(toNameMap(isLogin))
                .addOnSuccessListener(aVoid -> {
                    Log.d("assxa", "succ | fire");
                })
                .addOnFailureListener(e -> {
                });
        idDbReference = mFirebaseDatabase
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_USER_DATA);
        idDbReference.push().setValue(toNameMap(isLogin));
        // keep Synced data
        idDbReference.keepSynced(true);

        // Also records the stored battery percentage through storeBatteryData, so its one-minute
        // throttle applies; an unset value arrives as "0" and is saved as 0.
        Helper.storeBatteryData(HelperClass.getObjectStringValue(AppConstants.BATTERY_PERCENTAGE, "0"));

        // On sign-out the Firebase writes above are issued first, then the auth session ends and
        // the local IS_LOGIN flag is cleared.
        if (!isLogin) {
            FirebaseAuth.getInstance().signOut();
            HelperClass.setObjectBooleanValue(AppConstants.IS_LOGIN, false);
        }
    }

    /**
     * Coin record holding the new and previous totals side by side with device and app details.
     */
    @Exclude
    private static Map<String, Object> toBondCoinCoinsMap(long bond_coin, long prev_bond_coin) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("fire_base_id", HelperClass.getObjectStringValue(AppConstants.FIREBASE_ID, "0"));
        result.put("created_at", getCurrentTime());
        result.put("bond_coin", bond_coin);
        result.put("bond_coin_prev", prev_bond_coin);
        result.put("device_name", Build.BRAND);
        result.put("device_product", Build.PRODUCT);
        result.put("app_version", BuildConfig.VERSION_CODE);
        result.put("os_version", Build.VERSION.RELEASE);
        result.put("os_sdk", Build.VERSION.SDK_INT);
        result.put("status", true);
        return result;
    }

    /**
     * Only pushes a history entry, with no field update of the node itself as the battery and user
     * writes do; the Long arguments are unboxed when passed to the map builder.
     */
    public static void storeUserBondCoins(Long bond_coin, Long prev_bond_coin) {
        DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(AppConstants.DB_BATTERY_INFO);
        DatabaseReference idDbReference = mFirebaseDatabase
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_USER_COINS_DATA);

        idDbReference.push().setValue(toBondCoinCoinsMap(bond_coin, prev_bond_coin))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("assxa", "succ | fire");
                        // Same effect as LoadCoinFromDbListener: a completed write clears the flag
                        // that asks for coins to be reloaded from the database.
                        Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, false);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
        // keep Synced data
        idDbReference.keepSynced(true);
    }

    /**
     * Chat message snapshot: sender details come from HelperClass preferences, battery state from
     * Remember, and the token-generation flag is passed through.
     */
    @Exclude
    private static Map<String, Object> toChatMap(String message, Boolean isTokenGeneration) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("fire_base_id", HelperClass.getObjectStringValue(AppConstants.FIREBASE_ID, "0"));
        result.put("person_name", HelperClass.getObjectStringValue(AppConstants.USER_NAME, "0"));
        result.put("phone_number", HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"));
        result.put("created_at", getCurrentTime());
        result.put("message", message);
        result.put("bt_percentage", Remember.getString(AppConstants.BATTERY_PERCENTAGE, "0"));
        result.put("power_source", Remember.getString(AppConstants.POWER_SOURCE, "0"));
        result.put("charging_status", Remember.getString(AppConstants.CHARGING_STATUS, "0"));
        result.put("device_name", Build.BRAND);
        result.put("device_product", Build.PRODUCT);
        result.put("app_version", BuildConfig.VERSION_CODE);
        result.put("os_version", Build.VERSION.RELEASE);
        result.put("isTokenGeneration", isTokenGeneration);
        result.put("os_sdk", Build.VERSION.SDK_INT);
        result.put("status", true);
        return result;
    }

    /**
     * Pushes a chat message under DB_CHAT_INFO/type rather than under the user's phone node. When
     * isActivityTrigger is true, a loading dialog blocks the screen until the write settles:
     * success closes it and opens ChatListActivity, failure turns the same dialog into an error
     * with a CLOSE button. When false the dialog is built but never shown and the callbacks only
     * log.
     */
    public static void storeChatData(String message, String type, Boolean isTokenGeneration, Boolean isActivityTrigger, String toolBarTitle, Activity activity) {
        PrettyDialog prettyDialog = new PrettyDialog(activity);
        if (isActivityTrigger) {
            prettyDialog
                    .setLoaderView(true)
                    .setMessage("Generating public Token")
                    .setMessageColor(R.color.colorPrimaryDark);
            // Outside taps and back are both disabled, so only the write's outcome can close the
            // loader.
            prettyDialog.setCanceledOnTouchOutside(false);
            prettyDialog.setCancelable(false);
            prettyDialog.show();
        }
        DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(AppConstants.DB_CHAT_INFO);
        DatabaseReference idDbReference = mFirebaseDatabase.child(type);
        idDbReference.push().setValue(toChatMap(message, isTokenGeneration))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("assxa", "succ | fire");
                        if (isActivityTrigger) {
                            prettyDialog.dismiss();
                            Intent intent = new Intent(activity, ChatListActivity.class);
                            intent.putExtra("type", type);
                            // toolBarTitle travels under the "message" extra, alongside type under
                            // "type".
                            intent.putExtra("message", toolBarTitle);
                            activity.startActivity(intent);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (isActivityTrigger) {
                            // The spinner is switched off and the same dialog instance is
                            // reconfigured in place, so the error replaces the loader without
                            // opening a second dialog.
                            prettyDialog
                                    .setLoaderView(false)
                                    .setIcon(R.drawable.pdlg_icon_close)
                                    .setIconTint(R.color.pdlg_color_red)
                                    .setMessage(activity.getString(R.string.internet_error))
                                    .addButton(
                                            "CLOSE",
                                            R.color.white,
                                            R.color.pdlg_color_red,
                                            new PrettyDialogCallback() {
                                                @Override
                                                public void onClick() {
                                                    prettyDialog.dismiss();
                                                }
                                            });
                        }
                    }
                });
        // keep Synced data
        idDbReference.keepSynced(true);
    }

    /**
     * Parses the stamp in the getCurrentTime pattern and phrases it relative to now, with seconds
     * as the smallest unit shown.
     */
    public static String getTimeAgo(String originalStampDate) {
        long time = System.currentTimeMillis();
        // falls back to the raw stamp when it cannot be parsed
        String CurrentDate = originalStampDate;
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date dateObj;
        try {
            dateObj = curFormater.parse(originalStampDate);
            CurrentDate = String.valueOf(DateUtils.getRelativeTimeSpanString
                    (dateObj.getTime()
                            , time
                            , DateUtils.SECOND_IN_MILLIS));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return CurrentDate;
    }

    @Exclude
    private static Map<String, Object> toPurchasesMap(String purchase_type) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("fire_base_id", HelperClass.getObjectStringValue(AppConstants.FIREBASE_ID, "0"));
        result.put("created_at", getCurrentTime());
        result.put("purchase_type", purchase_type);
        result.put("device_name", Build.BRAND);
        result.put("device_product", Build.PRODUCT);
        result.put("app_version", BuildConfig.VERSION_CODE);
        result.put("os_version", Build.VERSION.RELEASE);
        result.put("os_sdk", Build.VERSION.SDK_INT);
        result.put("status", true);
        return result;
    }

    /**
     * Purchase record with the same latest-fields-plus-pushed-history layout as storeBatteryData,
     * under DB_USER_PURCHASE_DATA, and no throttle.
     */
    public static void storePurchases(String purchase_type) {
        DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(AppConstants.DB_BATTERY_INFO);
        DatabaseReference idDbReference = mFirebaseDatabase
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_USER_PURCHASE_DATA);

        idDbReference
                .updateChildren(toPurchasesMap(purchase_type))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("assxa", "succ | fire");
                        Remember.putBoolean(AppConstants.LOAD_COIN_FROM_DB, false);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });

        // The pushed history copy has no listeners; only the field update's success clears
        // LOAD_COIN_FROM_DB.
        idDbReference.push().setValue(toPurchasesMap(purchase_type));
        idDbReference.keepSynced(true);
    }

    /**
     * Maps the local hour to a greeting: 22 to 1 night, 2 to 5 "Cool weather!", 6 to 11 morning,
     * 12 to 16 afternoon, 17 to 21 evening. Every hour from 0 to 23 falls in one band, so the
     * empty default is not returned; for example 1:30 gives hour 1 and "Good night!".
     */
    public static String checkMessageForHeader() {
        String msg = "";

        int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if ((time >= 0 && time < 2) || (time >= 22 && time < 24)) {
            msg = "Good night!";
        } else if (time >= 2 && time < 6) {
            msg = "Cool weather!";
        } else if ((time >= 6 && time < 9) || (time >= 9 && time < 12)) {
            msg = "Good morning!";
        } else if (time >= 12 && time < 17) {
            msg = "Good afternoon!";
        } else if (time >= 17 && time < 22) {
            msg = "Good evening!";
        }
        return msg;
    }

    /**
     * Checks at most once every 15 minutes. It reads the whole database root and alerts when
     * "current-app-version" differs from the version code.
     */
    public static void checkAppUpdate(Activity activity) {
        // Uses its own stamp key, so this 15-minute throttle and the battery throttle do not reset
        // each other.
        String last_Updated_Time = Remember.getString(AppConstants.LAST_DATA_UPDATED_TIME_UPDATE, "0");

        if (!last_Updated_Time.equals("0")) {
            long difference = convertStringToDate(getCurrentTime()) - convertStringToDate(last_Updated_Time);
            // Example: 14 minutes since the last stamp returns early; 15 or more goes on to read
            // the database.
            long diff = difference / DateUtils.MINUTE_IN_MILLIS;

            if (diff < 15) {
                Log.d("test======", String.valueOf(diff));
                return;
            }
        }

        // addListenerForSingleValueEvent delivers one callback and then detaches the listener.
        FirebaseDatabase.getInstance()
                .getReference()
                .getRef()
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The stamp is written before the version test, so any delivered snapshot,
                        // even one without a version, counts as a completed check.
                        Remember.putString(AppConstants.LAST_DATA_UPDATED_TIME_UPDATE, Helper.getCurrentTime());
                        // Any other whole-number version, higher or lower, triggers the alert. A
                        // missing or non-integer version alerts for nothing.
                        try {
                            // The Integer is unboxed against the int, so this is a numeric
                            // comparison; a null value becomes the string "null", which fails to
                            // parse and is caught below.
                            if (snapshot.exists() && Integer.valueOf(String.valueOf(snapshot.child("current-app-version").getValue())) != BuildConfig.VERSION_CODE) {
                                HelperClass.newUpdateAlert(activity);
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    // Cancellation writes no stamp, so the next call queries again without
                    // waiting.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    /**
     * True only when there is an active default network and it reports connected; a missing
     * ConnectivityManager makes requireNonNull throw NullPointerException.
     */
    public static boolean isInternetAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = Objects.requireNonNull(connectivityManager).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
