/*
 * Opens each advice activity under Robolectric and checks which activity each banner image starts.
 * It also checks the join-download text animation, the AdView in the banner container, and that
 * resuming replaces the banner. The open helper builds and idles an activity; assertLeads clicks
 * one view, idles, and compares the next started intent's class. Before every test, set-up clears
 * AdsManager.instance and sets adNetworkMode back to 0, so ad state from another test can't leak
 * in.
 */
package hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import com.facebook.ads.AdView;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The advice screens and where each banner leads. */
@RunWith(RobolectricTestRunner.class)
public class AdviceChainTest {

    @Before
    public void setUp() {
        AdsManager.instance = null;
        ATHAGO_MainActivity.adNetworkMode = 0;
    }

    /**
     * Drives the activity through create, start and resume, then idles the main looper so posted
     * work such as banner insertion has run before the caller reads views.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call removes one started intent, so chained calls on one activity check their clicks
     * one by one. A click that starts nothing fails with a null intent rather than matching an
     * older start.
     */
    private static void assertLeads(Activity from, int bannerId, Class<?> to) {
        from.findViewById(bannerId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachBannerLeadsToItsScreen() {
        ATHAGO_Advice_DetailsActivity details = open(ATHAGO_Advice_DetailsActivity.class);
        // A non-null animation shows the join-download text was given an animation while the
        // screen was set up.
        assertNotNull(details.findViewById(R.id.txtJoinDownload).getAnimation());
        assertLeads(details, R.id.imgBannerTwo, ATHAGO_Advice_DetailsOneActivity.class);
        assertLeads(details, R.id.imgBannerFour, ATHAGO_Advice_AdviceInformationActivity.class);
        assertLeads(details, R.id.imgBannerEight, ATHAGO_Advice_AdviceActivity.class);

        ATHAGO_Advice_DetailsOneActivity detailsOne = open(ATHAGO_Advice_DetailsOneActivity.class);
        assertLeads(detailsOne, R.id.imgBannerFour, ATHAGO_Advice_AdviceOneActivity.class);
        assertLeads(detailsOne, R.id.imgBannerEight, ATHAGO_Advice_AdviceThreeActivity.class);

        ATHAGO_Advice_AdviceInformationActivity information = open(ATHAGO_Advice_AdviceInformationActivity.class);
        assertLeads(information, R.id.imgBannerEight, ATHAGO_Advice_AdviceActivity.class);
        // The information screen finishes itself after starting the advice screen, so going back
        // won't return to it.
        assertTrue(information.isFinishing());

        ATHAGO_Advice_AdviceActivity advice = open(ATHAGO_Advice_AdviceActivity.class);
        assertNotNull(advice.findViewById(R.id.txtJoinDownload).getAnimation());
        assertLeads(advice, R.id.imgBannerFive, ATHAGO_Advice_AdviceOneActivity.class);
        assertLeads(advice, R.id.imgBannerSix, ATHAGO_Advice_AdviceTwoActivity.class);
        assertLeads(advice, R.id.imgBannerEight, ATHAGO_Advice_AdviceThreeActivity.class);

        assertLeads(open(ATHAGO_Advice_AdviceOneActivity.class), R.id.imgBannerSix, ATHAGO_Advice_AdviceTwoActivity.class);
        assertLeads(open(ATHAGO_Advice_AdviceTwoActivity.class), R.id.imgBannerEight, ATHAGO_Advice_AdviceThreeActivity.class);
        LinearLayout three = open(ATHAGO_Advice_AdviceThreeActivity.class).findViewById(R.id.banner_container);
        assertTrue(three.getChildAt(0) instanceof AdView);
    }

    @Test
    public void resumeRefreshesTheBanner() {
        ActivityController<ATHAGO_Advice_DetailsOneActivity> controller =
                Robolectric.buildActivity(ATHAGO_Advice_DetailsOneActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        // The first AdView is kept so that the check after resuming can prove a new object took
        // its place.
        View first = banner.getChildAt(0);
        assertTrue(first instanceof AdView);

        // Pausing and resuming runs onResume again. After idling, the container must hold exactly
        // one child that is not the first AdView, so the old banner is replaced rather than added
        // to.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));
    }
}
