/*
 * Shows a chosen contact's battery history as a bar chart, read from Firebase Realtime Database
 * under that contact's phone number. onCreate either gates the chart behind a rewarded ad or goes
 * straight to setBaseView, which runs getDataFromDB. getDataFromDB copies the readings into the
 * local Realm file "friendData.realm", and setDataView reads them back as one row per distinct
 * percentage. The fields results and map are shared by the axis formatter, the marker and the bar
 * colouring, so setDataView must fill them before the chart draws. Picking a contact stores the
 * number through Remember and rebuilds the view.
 */
package in.myinnos.batteryinfopro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.ActivityBuddyAtteryHistoryBinding;
import in.myinnos.batteryinfopro.model.LocalBatteryStoreModel;
import in.myinnos.batteryinfopro.utils.AdMobFunctions;
import in.myinnos.batteryinfopro.utils.CustomToast;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.Remember;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class BuddyBatteryHistoryActivity extends AppCompatActivity {

    /**
     * Reused across loads and cleared before each fill, so it only holds the last snapshot's rows
     * before they are copied to Realm.
     */
    private final List<LocalBatteryStoreModel> localBatteryStoreModelList = new ArrayList<>();
    AdRequest adRequest;
    ActivityBuddyAtteryHistoryBinding binding;
    private RewardedAd mRewardedVideoAd;
    /**
     * Maps a battery percentage to its created_at string so the marker can show a time for a bar;
     * keys are unique because results holds one row per percentage.
     */
    Map<Integer, String> map;
    PrettyDialog prettyDialog;
    /**
     * Read by the x-axis formatter, MyBarDataSet.getColor and the chart, with bar x position i
     * matching index i here.
     */
    RealmResults<LocalBatteryStoreModel> results;
    /**
     * Kept open while the chart reads results; closed in setDataView before reopening and in
     * onDestroy.
     */
    Realm realmFriend;
    /**
     * Static, so the brand from the last load is shared with any other instance and used in the
     * data set label.
     */
    public static String BUDDY_MOBILE_BRAND = "";

    /**
     * Request code shared by both contact-picker launches; onActivityResult matches on it.
     */
    public static int BUDDY_RESULT_OK = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuddyAtteryHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        // Must run before setBaseView, because getDataFromDB shows prettyDialog.
        loader();
        // Built before the status branch because setAdView loads the rewarded ad with this
        // request.
        adRequest = new AdRequest.Builder().build();

        // View.post defers the banner setup until the container is attached and its queued work
        // runs, so the adaptive size is taken from a laid-out view.
        binding.adContainerView.post(() -> {
            AdView adView = new AdView(BuddyBatteryHistoryActivity.this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            binding.adContainerView.removeAllViews();
            binding.adContainerView.addView(adView);
            AdSize adSize = AdMobFunctions.getAdSizeMode(BuddyBatteryHistoryActivity.this);
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        });

        // To check status
        boolean status = Remember.getBoolean(AppConstants.ADS_SUBSCRIPTIONS_STATUS, true);
        // When the flag is true or was never stored, the rewarded-ad gate is shown; otherwise the
        // stored contact is loaded directly.
        if (status) {
            setAdView();
        } else {
            setBaseView();
        }


        // btChangeFriend and btChoose both open the same contact picker with the same request
        // code.
        binding.btWatchAd.setOnClickListener(v -> watchAd());
        binding.btBecomePro.setOnClickListener(v -> becomePro());
        binding.btInvite.setOnClickListener(v -> batteryInvite());
        binding.btChangeFriend.setOnClickListener(v -> batteryChooseFriend());
        binding.btChoose.setOnClickListener(v -> batteryHistory());
    }

    /**
     * Hides the default title and home button and uses the custom title view and back button from
     * the included toolbar layout instead.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbarLayout.toolbarTitle.setText("Friend History");
        binding.toolbarLayout.toolbarBack.setOnClickListener(v -> closeView());
    }

    // Without an ads subscription the user has to watch a rewarded ad
    // before the history is shown
    private void setAdView() {
        // Starts loading the ad now so it may be ready by the time the user taps the watch button.
        loadRewardAdAgain();
        binding.liAdLayout.setVisibility(View.VISIBLE);
        binding.liChooseLayout.setVisibility(View.GONE);
        binding.liChartView.setVisibility(View.GONE);
    }

    private void loadRewardAdAgain() {
        String[] ads_array = getResources().getStringArray(R.array.reward_ad_array);
        // The string array must hold at least one id, since nextInt(0) throws; each load picks one
        // id at random.
        int randomIndex = new Random().nextInt(ads_array.length);
        String randomAdUnitId = ads_array[randomIndex];
        RewardedAd.load(this, randomAdUnitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        // Cleared so watchAd takes its not-ready branch instead of showing a stale
                        // ad.
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }

    // If user already chose friend then we allowing to see chart
    private void setBaseView() {
        // An empty string means no contact has been picked yet, which shows the choose layout
        // instead of the chart.
        String STRING_BT_FRIEND = Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "");
        binding.liAdLayout.setVisibility(View.GONE);
        if (STRING_BT_FRIEND.equals("")) {
            binding.liChooseLayout.setVisibility(View.VISIBLE);
            binding.liChartView.setVisibility(View.GONE);
        } else {
            binding.liChartView.setVisibility(View.VISIBLE);
            binding.liChooseLayout.setVisibility(View.GONE);
            // Runs before the note text is set; the note only shows when the friend layout becomes
            // visible after the read.
            getDataFromDB();
            CountryPicker countryPicker = new CountryPicker.Builder().with(getApplicationContext()).build();
            Country country = countryPicker.getCountryFromSIM();

            // Generic text first, so the note still has content if the SIM country can't be read
            // and getDialCode throws inside the try below.
            binding.txPersonNote.setText("Your Friend " + Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "") + " not yet joined in our world! or try add country code.(ex: +91) if not!");
            try {
                binding.txPersonNote.setText("Your Friend " + Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "")
                        + " not yet joined in our world! or try add country code.(ex: " + country.getDialCode() + ") if not!");
            } catch (Exception ignored) {

            }
        }
    }

    private void getDataFromDB() {
        prettyDialog.show();
        // Strips separators so the number matches the database key. For example, "+1 (415) 555-0199"
        // becomes "+14155550199".
        String pNumber = Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "")
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace("*", "")
                .replace("#", "")
                .replace("-", "")
                .trim();
        // A single-value listener reads the node once; later changes on the server don't update
        // the chart.
        FirebaseDatabase rootRef = FirebaseDatabase.getInstance();
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                prettyDialog.cancel();
                // A missing node and a node without children both end in the friend-not-found
                // layout.
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.hasChildren()) {
                        binding.lioFriendLayout.setVisibility(View.GONE);
                        binding.chart.setVisibility(View.VISIBLE);
                        BUDDY_MOBILE_BRAND = String.valueOf(dataSnapshot.child("device_name").getValue());
                        Log.d("dsdscdsa", BUDDY_MOBILE_BRAND);
                        // Only the chosen friend's rows are kept.
                        localBatteryStoreModelList.clear();
                        // Each child is one reading; children without created_at are skipped, and
                        // a bt_percentage that isn't an integer string makes parseInt throw.
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            LocalBatteryStoreModel localBatteryStoreModel = new LocalBatteryStoreModel();
                            if (data.child("created_at").getValue() != null) {
                                localBatteryStoreModel.realmSet$bt_percentage(Integer.parseInt(String.valueOf(data.child("bt_percentage").getValue())));
                                localBatteryStoreModel.realmSet$created_at(String.valueOf(data.child("created_at").getValue()));
                                localBatteryStoreModelList.add(localBatteryStoreModel);
                            }
                        }
                        // This local instance shadows the field and is closed right after the
                        // write; setDataView opens its own instance on the same file.
                        Realm realmFriend = Realm.getInstance(new RealmConfiguration.Builder()
                                .name("friendData.realm")
                                .deleteRealmIfMigrationNeeded()
                                .build());
                        realmFriend.beginTransaction();
                        // Deleting and copying in one transaction leaves the file holding only
                        // this friend's latest readings, with no rows from an earlier contact.
                        realmFriend.delete(LocalBatteryStoreModel.class);
                        realmFriend.copyToRealm(localBatteryStoreModelList);
                        realmFriend.commitTransaction();
                        realmFriend.close();

                        // Called only after the commit, so the query in setDataView sees the new
                        // rows.
                        setDataView();

                    } else {
                        binding.lioFriendLayout.setVisibility(View.VISIBLE);
                        binding.chart.setVisibility(View.GONE);
                    }

                } else {
                    binding.lioFriendLayout.setVisibility(View.VISIBLE);
                    binding.chart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                prettyDialog.cancel();
                binding.lioFriendLayout.setVisibility(View.VISIBLE);
                binding.chart.setVisibility(View.GONE);
            }
        };

        // Path is DB_BATTERY_INFO, then the stripped number, then DB_BATTERY_DATA; a number saved
        // without country code won't match a key stored with one.
        DatabaseReference batteryDataRef = rootRef.getReference(AppConstants.DB_BATTERY_INFO).child(pNumber).child(AppConstants.DB_BATTERY_DATA).getRef();
        batteryDataRef.addListenerForSingleValueEvent(valueEventListener);
    }

    private void setDataView() {
        // The instance stays open while the chart reads results, until the next load or onDestroy.
        if (realmFriend != null) {
            // Closes the instance from a previous load before results is replaced, so only one
            // instance stays open.
            realmFriend.close();
        }
        realmFriend = Realm.getInstance(new RealmConfiguration.Builder()
                .name("friendData.realm")
                .deleteRealmIfMigrationNeeded()
                .build());
        // distinct keeps one row per percentage, so readings 80, 80, 65 give two bars at x = 0 and
        // x = 1 and two map keys.
        results = realmFriend.where(LocalBatteryStoreModel.class).distinct("bt_percentage").findAll();
        map = new HashMap<>();
        List<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            yVals.add(new BarEntry(i, Objects.requireNonNull(results.get(i)).getBt_percentage()));
            map.put(Objects.requireNonNull(results.get(i)).getBt_percentage(),
                    Objects.requireNonNull(results.get(i)).getCreated_at());
        }

        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is the bar index, so it is cast to int and used to fetch that row's
                // created_at; granularity 1 keeps labels on whole indices.
                return Helper.getTimeAgo(Objects.requireNonNull(results.get((int) value)).getCreated_at());
            }
        };
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);

        // Both y axes are fixed to 0–100 so bar heights read directly as percentages.
        binding.chart.getAxisLeft().setAxisMinimum(0f);
        binding.chart.getAxisLeft().setAxisMaximum(100f);

        binding.chart.getAxisRight().setAxisMinimum(0f);
        binding.chart.getAxisRight().setAxisMaximum(100f);

        // Labels are floored to whole numbers, so 37.5 shows as "37".
        binding.chart.getAxisLeft().setValueFormatter((value, axis) -> String.valueOf((int) Math.floor(value)));
        binding.chart.getAxisRight().setValueFormatter((value, axis) -> String.valueOf((int) Math.floor(value)));

        String STRING_BT_FRIEND = Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "");
        BarDataSet set1 = new MyBarDataSet(yVals, STRING_BT_FRIEND + " Battery History on " + BUDDY_MOBILE_BRAND);
        // Colour order matters: MyBarDataSet.getColor picks these by index 0 to 3 from the
        // percentage bands.
        set1.setColors(getResources().getColor(R.color.red),
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.orange),
                getResources().getColor(R.color.green));

        set1.setValueTextSize(10f);
        set1.setValueTextColor(getResources().getColor(R.color.black_transparent));
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Shown on top of each bar, so a value of 72.0 reads "72%".
                return String.valueOf((int) Math.floor(value)) + "%";
            }
        });

        Description description = new Description();
        description.setText("<<");
        binding.chart.setDescription(description);

        BarData data = new BarData(set1);
        data.setBarWidth(0.9f);
        binding.chart.setData(data);
        // The marker shows the created_at looked up through map for the touched bar.
        MyMarkerView mv = new MyMarkerView(BuddyBatteryHistoryActivity.this, R.layout.ref_battery_history);
        binding.chart.setMarker(mv);
        binding.chart.invalidate();
        // At most four bars are visible at once, and the view scrolls to the right end so the last
        // entries in results show first.
        binding.chart.setVisibleXRangeMaximum(4);
        binding.chart.moveViewToX(results.size());

    }

    /**
     * The message uses the number stored when the activity was created; picking a new contact
     * later doesn't change it.
     */
    private void loader() {
        prettyDialog = new PrettyDialog(this);
        prettyDialog
                .setLoaderView(true)
                .setMessageColor(R.color.colorPrimaryDark);
        prettyDialog.setCanceledOnTouchOutside(false);
        prettyDialog.setCancelable(false);

        String STRING_BT_FRIEND = Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "");
        prettyDialog.setMessage("Checking " + STRING_BT_FRIEND + " Battery History");
    }

    /**
     * Launches the contact picker; the chosen number comes back through onActivityResult.
     */
    public void batteryHistory() {
        Intent buddyContactChooser = new Intent(BuddyBatteryHistoryActivity.this, ChooseContactsListActivity.class);
        startActivityForResult(buddyContactChooser, BUDDY_RESULT_OK);
    }

    public void batteryChooseFriend() {
        Intent buddyContactChooser = new Intent(BuddyBatteryHistoryActivity.this, ChooseContactsListActivity.class);
        startActivityForResult(buddyContactChooser, BUDDY_RESULT_OK);
    }


    public void watchAd() {
        if (mRewardedVideoAd != null) {
            // A rewarded ad object is shown once; on reward the chart is unlocked and a fresh ad
            // is loaded for the next tap.
            mRewardedVideoAd.show(BuddyBatteryHistoryActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    Log.d("TAG", "The user earned the reward.");
                    reward.getAmount();
                    setBaseView();
                    loadRewardAdAgain();
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            // Starts a new load so a later tap may find an ad ready.
            loadRewardAdAgain();
            CustomToast.ToastTop(getApplicationContext(), BuddyBatteryHistoryActivity.this, "Your too late, Come back after some time!", false);
        }
    }

    public void becomePro() {
        Intent intent = new Intent(BuddyBatteryHistoryActivity.this, AboutActivity.class);
        intent.putExtra(AppConstants.SETTING_PAGE_ACTION, "pro");
        startActivity(intent);
    }

    public void batteryInvite() {
        String STRING_BT_FRIEND = Remember.getString(AppConstants.BUDDY_BATTERY_HIST_NUM, "");
        // Shares a plain-text store link for this package through the system chooser, titled with
        // the stored contact number.
        ShareCompat.IntentBuilder
                .from(this)
                .setType("text/plain")
                .setChooserTitle("Choose App to Invite " + STRING_BT_FRIEND)
                .setText("http://play.google.com/store/apps/details?id=" + getPackageName())
                .startChooser();
    }

    public void closeView() {
        finish();
        // Called after finish so the fade animations replace the default close transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the CONTACT extra is stored and
        // setBaseView reloads the chart for it.
        if (requestCode == BUDDY_RESULT_OK) {
            if (data != null) {
                Remember.putString(AppConstants.BUDDY_BATTERY_HIST_NUM, data.getStringExtra("CONTACT"));
                setBaseView();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the Realm instance that kept results readable for the chart.
        if (realmFriend != null) {
            realmFriend.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Closes with the same fade transition as the custom back button.
        if (id == android.R.id.home) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity; the override adds the fade transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Tooltip shown over a touched bar, inflated from the ref_battery_history layout.
     */
    public class MyMarkerView extends MarkerView {

        /**
         * Field initialisers run after the super constructor has inflated the layout, so
         * findViewById can find the text view here.
         */
        private final TextView tvContent = findViewById(R.id.txBtTooltip);
        private MPPointF mOffset;

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Rounds the bar's height back to the integer percentage used as the map key, so a 65
            // bar shows the created_at stored for 65.
            tvContent.setText(map.get(Math.round(e.getY())));
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Computed once, from the marker's size on the first call, and reused afterwards.
            if (mOffset == null) {
                // center the marker horizontally, above the point
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }
            return mOffset;
        }
    }

    /**
     * Colours each bar by its own percentage instead of cycling through the colour list.
     */
    public class MyBarDataSet extends BarDataSet {

        public MyBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        @Override
        public int getColor(int index) {
            // Bands: up to 15 is red, up to 40 is colorPrimaryDark, up to 75 is orange, above that
            // green; for example 30 takes index 1.
            if (Objects.requireNonNull(results.get(index)).getBt_percentage() <= 15) {
                return mColors.get(0);
            } else if (Objects.requireNonNull(results.get(index)).getBt_percentage() <= 40) {
                return mColors.get(1);
            } else if (Objects.requireNonNull(results.get(index)).getBt_percentage() <= 75) {
                return mColors.get(2);
            }
            return mColors.get(3);
        }
    }

}
