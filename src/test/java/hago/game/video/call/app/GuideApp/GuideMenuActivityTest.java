/*
 * Checks the guide menu and its four step screens under Robolectric. The first test opens the menu
 * and checks that an AdView fills the banner container. It then clicks each step button and
 * compares the intent it started with the matching step class. The second test builds each step
 * activity in turn and checks three things: the Facebook native-ad failure log, the visible ad
 * placeholder, and the loading dialog, which steps two to four show and step one never opens.
 * Before every test, set-up clears the shared ad state.
 */
package hago.game.video.call.app.GuideApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import com.facebook.ads.AdView;

import hago.game.video.call.app.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The second launcher: the guide menu with its banner and four steps. */
@RunWith(RobolectricTestRunner.class)
public class GuideMenuActivityTest {

    @Before
    public void setUp() {
        // Clearing the static singleton makes each test build its ad manager afresh, so a banner
        // or request left by an earlier test can't satisfy these assertions.
        AdsManager.instance = null;
        ATHAGO_MainActivity.adNetworkMode = 0;
    }

    @Test
    public void menuShowsTheBannerAndOpensTheFourSteps() {
        GuideMenuActivity menu = Robolectric.buildActivity(GuideMenuActivity.class).setup().get();
        // The main looper is paused, so posted work such as inserting the banner only runs when it
        // is idled, before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout banner = menu.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        int[] buttons = {R.id.btn_step1, R.id.btn_step2, R.id.btn_step3, R.id.btn_step4};
        Class<?>[] steps = {ATHAGO_Step1Activity.class, ATHAGO_Step2Activity.class,
                ATHAGO_Step3Activity.class, ATHAGO_Step4Activity.class};
        for (int i = 0; i < 4; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click; button i must pair with step i.
            assertEquals(steps[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void stepsRequestTheirNativeAdAndStepsTwoToFourShowLoadingForTwoSeconds() {
        Class<?>[] steps = {ATHAGO_Step1Activity.class, ATHAGO_Step2Activity.class,
                ATHAGO_Step3Activity.class, ATHAGO_Step4Activity.class};
        for (Class<?> step : steps) {
            // The log is cleared per step so an earlier step's failure line can't pass this step's
            // check.
            ShadowLog.clear();
            // The latest dialog is kept from before the build, so step one can be shown to open no
            // dialog of its own: the latest stays the same object.
            Dialog before = ShadowDialog.getLatestDialog();
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) step).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The native ad request went to AdMob and then to Facebook; neither fills.
            assertTrue(step.getSimpleName(), ShadowLog.getLogsForTag("facebooktag").stream()
                    .anyMatch(log -> log.msg.startsWith("Native ad failed to load")));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_ad_load).getVisibility());
            Dialog loading = ShadowDialog.getLatestDialog();
            if (step == ATHAGO_Step1Activity.class) {
                assertEquals(before, loading);
                continue;
            }
            assertTrue(loading.isShowing());
            // Moving the clock ahead exactly two seconds runs the delayed dismissal; a longer
            // delay in the activity would leave the dialog showing and fail the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(loading.isShowing());
        }
    }
}
