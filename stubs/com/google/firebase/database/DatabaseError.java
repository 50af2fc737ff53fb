// Stand-in for the cloud database client: a failed read. The in-memory tree never refuses a read,
// so nothing here makes one; the type exists for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
