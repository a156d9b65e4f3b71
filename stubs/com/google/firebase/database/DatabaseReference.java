// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference): a path
// in the in-memory tree that can be written; each write's Task completes on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.append(path, pathString));
    }

    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        return database.write(Collections.singletonList(path), Collections.singletonList(value));
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Sets every (relative path, value) pair of the map in one step. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        List<List<String>> paths = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        // Overlapping paths are applied one over another in the map's order, whereas the real
        // updateChildren rejects them with a DatabaseException.
        for (Map.Entry<String, Object> e : update.entrySet()) {
            paths.add(FirebaseDatabase.append(path, e.getKey()));
            values.add(e.getValue());
        }
        return database.write(paths, values);
    }
}
