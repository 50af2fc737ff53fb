// Stand-in for the cloud database client: what a value listener on a path of the in-memory tree is told.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
