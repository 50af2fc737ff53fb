/*
 * Runs phone-number sign-in against Firebase Authentication in two steps: startVerification checks
 * the form, builds an international number with a leading plus and asks Firebase to send an SMS
 * code, and verifyCode turns the typed code into a credential for signInWithPhoneAuthCredential.
 * Instant verification in the callbacks skips the typed code. The callbacks object made in
 * onCreate serves the first send and every resend, and it records the verification id and resend
 * token that the later steps read. On success the profile and Firebase user id are stored through
 * HelperClass and the app restarts. updateUI chooses between the entry form and the signed-in view
 * from the stored login flag.
 */
package in.myinnos.batteryinfopro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;

import in.myinnos.batteryinfopro.AppConstants;
import in.myinnos.batteryinfopro.R;
import in.myinnos.batteryinfopro.databinding.ActivityPhoneAuthBinding;
import in.myinnos.batteryinfopro.utils.CustomToast;
import in.myinnos.batteryinfopro.utils.Helper.Helper;
import in.myinnos.batteryinfopro.utils.Helper.HelperClass;
import in.myinnos.batteryinfopro.utils.Remember;

import java.util.concurrent.TimeUnit;

/**
 * Phone number sign in: name, email, country code and number, then the SMS code. A successful
 * sign in stores the profile and returns to the home screen.
 */
public class PhoneAuthActivity extends AppCompatActivity {

    ActivityPhoneAuthBinding binding;
    private FirebaseAuth mAuth;
    /**
     * Built once in onCreate and passed to every verifyPhoneNumber request, so the first send and
     * each resend report to the same handlers.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Set by onCodeSent and null before any code was sent; resendCode then makes a plain request,
     * because verifyPhoneNumber only attaches a non-null token.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Id of the pending verification from onCodeSent, which verifyCode pairs with the typed code;
     * empty until the first onCodeSent.
     */
    private String mVerificationId = "";
    /**
     * Captured in startVerification, so the success handler stores the values that were sent, even
     * if the fields were edited afterwards.
     */
    private String userName = "", userEmail = "", phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mAuth = FirebaseAuth.getInstance();

        // The dial code of the SIM country is only a suggestion; without one the field stays empty.
        CountryPicker countryPicker = new CountryPicker.Builder().with(getApplicationContext()).build();
        Country country = countryPicker.getCountryFromSIM();
        if (country != null && country.getDialCode() != null) {
            binding.fieldCountryCode.setText(country.getDialCode());
        }

        // onVerificationCompleted can come without onCodeSent (instant verification) or after it
        // (the SMS read automatically); either way sign-in starts straight away.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                // Instant verification: no code has to be typed.
                if (credential.getSmsCode() != null) {
                    // Filling the field only shows the code to the user; sign-in uses the
                    // credential itself.
                    binding.fieldVerificationCode.setText(credential.getSmsCode());
                }
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                // The detail line gets Firebase's own message, while the toast gives a general
                // hint.
                binding.detail.setText("Verification failed: " + e.getMessage());
                CustomToast.ToastTop(getApplicationContext(), PhoneAuthActivity.this, "Verification failed, please check your phone number!", false);
            }

            @Override
            public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                // A later send, including a resend, replaces both the id and the token.
                mVerificationId = verificationId;
                mResendToken = token;
                binding.detail.setText("Verification code sent to " + phoneNumber);
                // The code field and the verify and resend buttons appear only once a code is on
                // its way.
                showCodeViews(true);
            }
        };

        binding.buttonStartVerification.setOnClickListener(view -> startVerification());
        binding.buttonVerifyPhone.setOnClickListener(view -> verifyCode());
        binding.buttonResend.setOnClickListener(view -> resendCode());
        binding.signOutButton.setOnClickListener(view -> signOut());
        binding.txPrivacy.setOnClickListener(view -> openPrivacyPolicy());

        // Sets the starting screen from the stored login flag; the code views start hidden in both
        // branches.
        updateUI();
    }

    private void startVerification() {
        // The || chain stops at the first empty field, so only that field gets the error and the
        // focus.
        if (isEmpty(binding.fieldName, "Name") || isEmpty(binding.fieldEmail, "Email")
                || isEmpty(binding.fieldCountryCode, "Country code") || isEmpty(binding.fieldPhoneNumber, "Phone number")) {
            return;
        }
        // Name and email are trimmed; the number is cleaned separately below.
        userName = binding.fieldName.getText().toString().trim();
        userEmail = binding.fieldEmail.getText().toString().trim();
        // For example "+91" and "98765-43210" give "+919876543210".
        phoneNumber = (binding.fieldCountryCode.getText().toString() + binding.fieldPhoneNumber.getText().toString())
                .replace(" ", "")
                .replace("-", "")
                .trim();
        // Covers a country code typed without its plus, e.g. "91" and "9876543210" give
        // "+919876543210".
        if (!phoneNumber.startsWith("+")) {
            phoneNumber = "+" + phoneNumber;
        }
        binding.detail.setText("Sending verification code to " + phoneNumber);
        // null asks for a fresh send with no resend token.
        verifyPhoneNumber(null);
    }

    private void verifyPhoneNumber(PhoneAuthProvider.ForceResendingToken token) {
        // The 60 second timeout bounds how long Firebase waits to read the SMS automatically;
        // setActivity ties the request to this activity.
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(mCallbacks);
        if (token != null) {
            builder.setForceResendingToken(token);
        }
        PhoneAuthProvider.verifyPhoneNumber(builder.build());
    }

    private void verifyCode() {
        if (isEmpty(binding.fieldVerificationCode, "Verification code")) {
            return;
        }
        String code = binding.fieldVerificationCode.getText().toString().trim();
        // A wrong code is not caught here; it shows up in the failure listener of
        // signInWithPhoneAuthCredential.
        signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(mVerificationId, code));
    }

    private void resendCode() {
        binding.detail.setText("Sending verification code again to " + phoneNumber);
        // Reuses the number from the last startVerification and the token from the last
        // onCodeSent.
        verifyPhoneNumber(mResendToken);
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnSuccessListener(authResult -> {
                    // Writes the captured name, email and number, then the user id, then the login
                    // flag; restartApp comes last, after every write.
                    HelperClass.setObjectStringValue(AppConstants.USER_NAME, userName);
                    HelperClass.setObjectStringValue(AppConstants.USER_EMAIL, userEmail);
                    HelperClass.setObjectStringValue(AppConstants.USER_PHONE, phoneNumber);
                    HelperClass.setObjectStringValue(AppConstants.FIREBASE_ID, authResult.getUser().getUid());
                    HelperClass.setObjectBooleanValue(AppConstants.IS_LOGIN, true);
                    Helper.storeUserData(true);
                    CustomToast.ToastTop(getApplicationContext(), PhoneAuthActivity.this, "Welcome " + userName + "!", true);
                    HelperClass.restartApp(PhoneAuthActivity.this);
                })
                .addOnFailureListener(e -> {
                    // The failure text from Firebase goes to the detail line, while the toast
                    // always blames the code.
                    binding.detail.setText("Sign in failed: " + e.getMessage());
                    CustomToast.ToastTop(getApplicationContext(), PhoneAuthActivity.this, "Invalid verification code!", false);
                });
    }

    private void signOut() {
        // Clears the stored user data through Helper and zeroes the coin balance before redrawing;
        // updateUI reads IS_LOGIN, so the form comes back only if that flag is now false.
        Helper.storeUserData(false);
        Remember.putLong(AppConstants.COINS, 0);
        updateUI();
    }

    private void updateUI() {
        // Counts as signed out when the flag was never stored.
        if (Remember.getBoolean(AppConstants.IS_LOGIN, false)) {
            binding.phoneAuthFields.setVisibility(View.GONE);
            binding.buttonStartVerification.setVisibility(View.GONE);
            showCodeViews(false);
            binding.signedInButtons.setVisibility(View.VISIBLE);
            // Falls back to "Incognito" and an empty number when those keys are missing.
            binding.detail.setText("Signed in as " + Remember.getString(AppConstants.USER_NAME, "Incognito")
                    + " (" + Remember.getString(AppConstants.USER_PHONE, "") + ")");
        } else {
            binding.phoneAuthFields.setVisibility(View.VISIBLE);
            binding.buttonStartVerification.setVisibility(View.VISIBLE);
            showCodeViews(false);
            binding.signedInButtons.setVisibility(View.GONE);
            binding.detail.setText("Enter your details to verify your phone number");
        }
    }

    /**
     * The code field and the verify and resend buttons are always shown or hidden together.
     */
    private void showCodeViews(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.fieldVerificationCode.setVisibility(visibility);
        binding.buttonVerifyPhone.setVisibility(visibility);
        binding.buttonResend.setVisibility(visibility);
    }

    /**
     * Marks an empty field with an error naming it.
     */
    private boolean isEmpty(EditText field, String fieldName) {
        // Whitespace-only input counts as empty.
        if (field.getText().toString().trim().length() == 0) {
            field.setError(fieldName + " cannot be empty!");
            field.requestFocus();
            CustomToast.ToastCenter(getApplicationContext(), this, fieldName + " cannot be empty!", false);
            // true tells the caller the field was empty and it should stop.
            return true;
        }
        return false;
    }

    public void openPrivacyPolicy() {
        // Passes the two extras that WebViewActivity reads for its title and page.
        Intent webPage = new Intent(this, WebViewActivity.class);
        webPage.putExtra("TOOLBAR_TITLE", "Privacy Policy");
        webPage.putExtra("WEB_URL", "https://developer.example/privacy-policy/battery_bond_privacy_policy.html");
        startActivity(webPage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, which finishes the activity, so the fade replaces the
        // default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
