// Sign-in stand-in: phone verification without an SMS service. A number in "+" and 6..15 digits form
// gets a verification id (onCodeSent, posted on the main looper); any other number fails.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    /** Verification id to the phone number it was made for, for the life of the process. */
    private static final Map<String, String> VERIFICATIONS = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final String phone = options.phoneNumber;
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phone == null || !phone.matches("\\+[0-9]{6,15}")) {
                callbacks.onVerificationFailed(new FirebaseException(
                        "The format of the phone number provided is incorrect: " + phone));
            } else {
                String verificationId = UUID.randomUUID().toString();
                VERIFICATIONS.put(verificationId, phone);
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static String phoneNumberFor(String verificationId) {
        return verificationId == null ? null : VERIFICATIONS.get(verificationId);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
