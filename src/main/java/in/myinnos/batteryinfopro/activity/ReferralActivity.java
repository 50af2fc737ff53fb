/*
 * Shows the signed-in user's referral code and how many friends joined with it, and shares the
 * code with a store link. Signed-out users are sent to the login screen, and the activity finishes
 * before any code is built. Otherwise onCreate derives the code, stores it in preferences and
 * shows 0 as a placeholder. It then starts a single Firebase Realtime Database read that replaces
 * the count.
 */
package in.myinnos.batteryinfopro.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.ActReferralBinding;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.Remember;

/**
 * Shows the user's own referral code and lets it be shared with the app link.
 */
public class ReferralActivity extends AppCompatActivity {

    ActReferralBinding binding;
    /**
     * Kept for shareReferral, which builds its text from it.
     */
    private String referralCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActReferralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar shows only its custom title and back view, so the action bar's own home and
        // title are turned off.
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.toolbarTitle.setText("Refer Friends");
        binding.toolbar.toolbarBack.setOnClickListener(view -> closeView());

        // Checked before the code is built, so a signed-out user never reaches getReferralCode or
        // the database read.
        if (!Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            HelperClass.openLoginActivity(this);
            finish();
            return;
        }

        referralCode = getReferralCode();
        binding.txReferralCode.setText(referralCode);

        binding.txTotalReferrals.setText("Total Referrals");
        binding.txReferralCount.setText("0");
        binding.txReferralCountText.setText("Friends joined with your code");
        getReferralCount();

        binding.btReferral.setOnClickListener(view -> shareReferral());
    }

    /**
     * Made from the signed-in account each time and stored: "BB" and the first six characters of
     * the user id (or of the phone digits), e.g. "BB3F2A9C".
     */
    private String getReferralCode() {
        // Non-alphanumeric characters are stripped; "0" is the default when no user id is stored.
        String source = Remember.getString(AppConstants.FIREBASE_ID, "0").replaceAll("[^A-Za-z0-9]", "");
        // An empty or default id falls back to the phone digits, e.g. "+91 98765" gives "9198765"
        // and then the code "BB919876".
        if (source.length() == 0 || source.equals("0")) {
            source = Remember.getString(AppConstants.USER_PHONE, "0").replaceAll("[^0-9]", "");
        }
        // Math.min keeps substring in range for sources under six characters, e.g. a source of "0"
        // gives "BB0".
        String code = "BB" + source.substring(0, Math.min(6, source.length())).toUpperCase();
        // Stored every time the screen opens, so the saved code follows the current account.
        Remember.putString(AppConstants.USER_REFERRAL, code);
        return code;
    }

    /** The server adds one child under the user's referral data for each friend who joined with the code. */
    private void getReferralCount() {
        // Path: DB_BATTERY_INFO, then the stored phone number, then DB_USER_REFERRAL_DATA. A
        // single-value listener reads once, so the count does not change while the screen is open,
        // and a missing node gives 0 children.
        FirebaseDatabase.getInstance().getReference(AppConstants.DB_BATTERY_INFO)
                .child(HelperClass.getObjectStringValue(AppConstants.USER_PHONE, "0"))
                .child(AppConstants.DB_USER_REFERRAL_DATA)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        binding.txReferralCount.setText(String.valueOf(dataSnapshot.getChildrenCount()));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    public void shareReferral() {
        // Opens the system chooser with plain text made of the code, the coin name from resources
        // and a store link built from this package name.
        ShareCompat.IntentBuilder
                .from(this)
                .setType("text/plain")
                .setChooserTitle("Share your referral code")
                .setText("Check out this cool app to communicate each other Battery Level - use my code " + referralCode
                        + " when you join! " + getString(R.string.bb_coin) + " will make your life easier! #CryptoLife "
                        + "http://play.google.com/store/apps/details?id=" + getPackageName())
                .startChooser();
    }

    public void closeView() {
        // finish comes first, so the fade replaces the closing animation.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
