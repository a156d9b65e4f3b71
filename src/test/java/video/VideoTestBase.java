/*
 * Gives the tests helpers that each end by idling the main looper, so Firebase callbacks and
 * posted UI work have run before the caller asserts. write and read act on the Realtime Database
 * node at a slash path, and user() signs in anonymously and writes a full record. fromMenu chains
 * the rest: it sets up the match screen, clicks a menu item, then starts the intent that the click
 * produced.
 */
package video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import app.ads.AdsManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Shared set-up of the video-call tests: the Firebase tree lives per process, so each test signs in
 * a fresh user and the Search node is emptied first (the match screen reads every entry there);
 * the ads start afresh (a test elsewhere may leave one that holds the close callback).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class VideoTestBase {
    /**
     * Shared by every test in the process; appended in fresh() so two calls in the same nanosecond
     * still differ, as in k123x0 and k123x1.
     */
    static int keyCount;

    @Before
    public void clearSearch() {
        AdsManager.instance = null;
        // setValue(null) deletes the node in Firebase, so the match screen finds no Search entries
        // left by an earlier test.
        write("Search", null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A key no other test uses. */
    static String fresh() {
        return "k" + System.nanoTime() + "x" + (keyCount++);
    }

    static String signIn() {
        // The sign-in finishes while the looper idles, so getUid then gives the new user's id.
        FirebaseAuth.getInstance().signInAnonymously();
        idle();
        return FirebaseAuth.getInstance().getUid();
    }

    static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    static void write(String path, Object value) {
        ref(path).setValue(value);
        idle();
    }

    /**
     * A one-element array lets the anonymous listener hand the value out. It only gets one if the
     * callback fired during idle(), and it is null when the node is absent. The listener is
     * removed at once so it does not keep following the node.
     */
    static Object read(String path) {
        final Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        ref(path).addValueEventListener(listener);
        idle();
        ref(path).removeEventListener(listener);
        return value[0];
    }

    /**
     * Arguments alternate key and value, so map("a", "1", "b", "2") gives {a=1, b=2}; an odd count
     * runs past the array's end.
     */
    static Map<String, Object> map(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Signs in a user whose record has this sex and purchase flag. */
    static String user(String sex, String purchase) {
        String uid = signIn();
        // Every field is a String, age "30" and purchase included, so read() gives strings back.
        write("Users/" + uid, map("username", "Ann", "age", "30", "sex", sex, "image", "default", "purchase", purchase));
        return uid;
    }

    static ATHAGO_MainActivity main() {
        ATHAGO_MainActivity main = Robolectric.buildActivity(ATHAGO_MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Robolectric takes the intent off its queue, so a second call gives the next one, or null
     * when none is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the activity that the match screen's menu item opens. */
    static <T extends Activity> T fromMenu(int item, Class<T> screen) {
        ATHAGO_MainActivity main = main();
        shadowOf(main).clickMenuItem(item);
        T activity = Robolectric.buildActivity(screen, next(main)).setup().get();
        idle();
        return activity;
    }

    /**
     * Robolectric keeps the latest framework AlertDialog shown; the AppCompat stub's AlertDialog
     * extends that class, so its dialogs count too.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
