/*
 * Checks the static AdsManager singleton with ad networks that never fill. It tests that initAds
 * cycles through the five interstitial id pairs, that showInterstitial calls its close callback
 * exactly once in every network mode, and that native loads fail over without adding any views.
 * setUp clears the singleton, the rotation and show counters and ATHAGO_MainActivity's network
 * mode, because these statics outlive a single test. idle drains the main looper so that posted
 * callbacks have run before anything is asserted.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** AdsManager on the ad stand-ins, which never fill: rotation, callbacks and native fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    private Activity activity;
    /**
     * A one-element array, so the lambdas can count calls while the captured reference stays
     * effectively final.
     */
    private final int[] calls = new int[1];

    @Before
    public void setUp() {
        AdsManager.instance = null;
        AdsManager.adRotation = 0;
        AdsManager.showCount = -1;
        ATHAGO_MainActivity.adNetworkMode = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs everything already posted to the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initAdsRotatesThroughTheFiveIdPairs() {
        ATHAGO_MainActivity.admobInterstitialId1 = "a1";
        ATHAGO_MainActivity.admobInterstitialId2 = "a2";
        ATHAGO_MainActivity.admobInterstitialId3 = "a3";
        ATHAGO_MainActivity.admobInterstitialId4 = "a4";
        ATHAGO_MainActivity.admobInterstitialId5 = "a5";
        ATHAGO_MainActivity.facebookInterstitialId1 = "f1";
        ATHAGO_MainActivity.facebookInterstitialId2 = "f2";
        ATHAGO_MainActivity.facebookInterstitialId3 = "f3";
        ATHAGO_MainActivity.facebookInterstitialId4 = "f4";
        ATHAGO_MainActivity.facebookInterstitialId5 = "f5";
        // The rotation index was reset to 0 in setUp, so the first initAds call must pick pair 1.
        AdsManager ads = AdsManager.getInstance();
        for (int call = 0; call < 6; call++) {
            ads.initAds(activity);
            // Worked through: calls 0 to 4 give pairs 1 to 5, and call 5 gives 5 % 5 + 1 = 1, so
            // the sixth call checks that the rotation wraps around.
            int pair = call % 5 + 1;
            assertEquals("a" + pair, ads.admobInterstitial.getAdUnitId());
            assertEquals("f" + pair, ads.facebookInterstitial.getPlacementId());
        }
    }

    @Test
    public void showInterstitialCallsBackExactlyOnceInEveryMode() {
        AdsManager ads = AdsManager.getInstance();
        ads.showInterstitial(() -> calls[0]++);
        // No idle is needed before this check: without initAds the callback must already have run
        // by the time showInterstitial returns.
        assertEquals("before initAds", 1, calls[0]);
        for (int mode = 0; mode <= 2; mode++) {
            ATHAGO_MainActivity.adNetworkMode = mode;
            ads.initAds(activity);
            for (int show = 0; show < 2; show++) {
                // The counter is reset for every show, so a callback delivered twice shows up as 2
                // and one left pending shows up as 0.
                calls[0] = 0;
                ads.showInterstitial(() -> calls[0]++);
                idle();
                assertEquals("mode " + mode + ", show " + show, 1, calls[0]);
            }
        }
    }

    @Test
    public void nativeFallbacksRunAndShowNothing() {
        FrameLayout frame = new FrameLayout(activity);
        NativeAdLayout layout = new NativeAdLayout(activity, null);
        ImageView loading = new ImageView(activity);
        for (int mode = 0; mode <= 1; mode++) {
            ATHAGO_MainActivity.adNetworkMode = mode;
            // The log is cleared per mode, so the count below covers only this mode's two native
            // loads.
            ShadowLog.clear();
            AdsManager.getInstance().loadNativeAd(activity, frame, layout);
            AdsManager.getInstance().loadNativeAdWithHide(activity, loading, frame, layout);
            idle();
            // Facebook is asked in both orders: after AdMob fails (mode 0), or first (mode 1).
            long failures = ShadowLog.getLogsForTag("facebooktag").stream()
                    .filter(log -> log.msg.startsWith("Native ad failed to load")).count();
            // One failure line is expected per load call, because loadNativeAd and
            // loadNativeAdWithHide each end at the same network.
            assertEquals("mode " + mode, 2, failures);
            assertEquals(0, frame.getChildCount());
            assertEquals(0, layout.getChildCount());
            // The loading image is never hidden, because no ad ever arrives to replace it.
            assertEquals(View.VISIBLE, loading.getVisibility());
        }
    }
}
