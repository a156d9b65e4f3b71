/*
 * Checks the launcher's intro slides. On a first launch the welcome activity shows one
 * IntroSlideFragment at a time; next moves to the second slide. Both done and skip open
 * ATHAGO_OneSplashActivity and finish. Done also stores firstTimeKey as "True" in UserPrefs, and a
 * second launch in the same test opens the splash at once. Robolectric gives each test a fresh
 * application, so every test starts as a first launch.
 */
package hago.game.video.call.app.VideoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;

import app.prefs.IntroSlideFragment;
import app.prefs.UserPrefs;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's intro: two slides on the first launch, none later. */
@RunWith(RobolectricTestRunner.class)
public class ATHAGO_WelcomeActivityTest {

    private static ATHAGO_WelcomeActivity launch() {
        ATHAGO_WelcomeActivity activity = Robolectric.buildActivity(ATHAGO_WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Requires exactly one visible fragment and reads its layout id from the "layoutResId"
     * argument, so slides are told apart by layout rather than by their text.
     */
    private static int shownSlideLayout(ATHAGO_WelcomeActivity activity) {
        List<Fragment> shown = activity.getFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof IntroSlideFragment);
        assertTrue(shown.get(0).getView().isShown());
        return shown.get(0).getArguments().getInt("layoutResId");
    }

    private static void assertOpensSplashAndCloses(ATHAGO_WelcomeActivity activity) {
        assertEquals(ATHAGO_OneSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsTwoSlidesAndDoneStoresTheFlag() {
        ATHAGO_WelcomeActivity activity = launch();
        // A first launch must keep the activity open for the slides instead of moving on.
        assertFalse(activity.isFinishing());
        assertEquals(R.layout.advice_wc_layout1, shownSlideLayout(activity));
        activity.nextButton.performClick();
        // The idle lets the fragment transaction from next commit before the second slide is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.layout.advice_wc_layout2, shownSlideLayout(activity));

        activity.doneButton.performClick();
        assertOpensSplashAndCloses(activity);
        UserPrefs prefs = new UserPrefs(activity);
        // The flag is stored as the string "True"; with the empty default, a missing key fails the
        // check.
        assertEquals("True", prefs.preferences.getString(prefs.firstTimeKey, ""));
    }

    @Test
    public void afterSkipALaterLaunchGoesStraightToTheSplash() {
        ATHAGO_WelcomeActivity first = launch();
        first.skipButton.performClick();
        assertOpensSplashAndCloses(first);

        // Skip alone must also store the flag, since this second launch in the same test goes
        // straight to the splash without showing slides.
        ATHAGO_WelcomeActivity later = launch();
        assertOpensSplashAndCloses(later);
    }
}
