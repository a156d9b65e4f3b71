// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): sign-in makes a uid
// on this device (a fresh one for each anonymous sign-in, the same one for the same credential);
// the user is signed in and the Task completes on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class FirebaseAuth {
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseAuth instance;
    private final SecureRandom random = new SecureRandom();
    /**
     * Held only in memory, so a restart begins signed out; the SDK keeps the user across restarts.
     */
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInAnonymously() {
        byte[] seed = new byte[28];
        random.nextBytes(seed);
        return signIn(uid(seed));
    }

    /**
     * Any token is accepted without a check, unlike the SDK, which verifies it with the server and
     * fails on a bad one.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (credential.provider + ":" + credential.token).getBytes(StandardCharsets.UTF_8));
            return signIn(uid(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String uid(byte[] bytes) {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt((bytes[i] & 0xff) % UID_CHARS.length()));
        }
        return uid.toString();
    }

    private Task<AuthResult> signIn(String uid) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            currentUser = new FirebaseUser(uid);
            source.setResult(new AuthResult());
        });
        return source.getTask();
    }
}
