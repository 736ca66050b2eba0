// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a read's callback.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
