// Stand-in for the sign-in service's error type: the failure that the sign-in stand-in reports.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
