// Stand-in for Firebase Realtime Database (com.google.firebase.database.Query): a location that
// listeners watch; events arrive on the main thread.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addRegistration(new FirebaseDatabase.Registration(path, listener, null));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addRegistration(new FirebaseDatabase.Registration(path, null, listener));
        return listener;
    }

    /**
     * Only value listeners can be removed here; the real Query also takes a ChildEventListener.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.removeRegistration(path, listener);
    }
}
