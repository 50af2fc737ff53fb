// Sign-in stand-in (there is no SMS or account service here): keeps the signed-in user for this
// process. A credential passes when its verification is known and its code has 6 digits.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Completes on the main looper: the user is the phone number the code was sent to. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String phone = PhoneAuthProvider.phoneNumberFor(credential.getVerificationId());
            String code = credential.getSmsCode();
            if (phone == null) {
                source.setException(new FirebaseException("The verification ID is not valid."));
            } else if (code == null || !code.matches("[0-9]{6}")) {
                source.setException(new FirebaseException("The SMS verification code is not valid."));
            } else {
                String uid = UUID.nameUUIDFromBytes(phone.getBytes(StandardCharsets.UTF_8)).toString();
                currentUser = new FirebaseUser(uid, phone);
                source.setResult(new AuthResult(currentUser));
            }
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
