// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.FirebaseStorage): objects are
// files under firebase-storage/ in java.io.tmpdir.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File folder = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
