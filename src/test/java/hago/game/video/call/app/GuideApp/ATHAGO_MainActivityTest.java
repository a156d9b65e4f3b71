/*
 * Checks the guide's main screen. A failed config request must still wire its buttons to their
 * target screens. With no active network a dialog must appear, and its OK must finish the
 * activity. AdConfigListener must copy an ad config object into ATHAGO_MainActivity's static ids
 * and network mode. resetAds runs both before and after each test, because the ad singleton and
 * mode are static and would otherwise carry over into other test classes.
 */
package hago.game.video.call.app.GuideApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.ads.AdsManager;
import app.listeners.AdConfigListener;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.ATHAGO_StartActivity;
import hago.game.video.call.app.activities.MainActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Wait;

/** The guide's main screen: its config request fails, the error path wires the buttons. */
@RunWith(RobolectricTestRunner.class)
public class ATHAGO_MainActivityTest {

    @Before
    @After
    public void resetAds() {
        AdsManager.instance = null;
        ATHAGO_MainActivity.adNetworkMode = 0;
    }

    /**
     * The looper is drained so that a start posted by the click has happened. The class is then
     * loaded by name so callers can compare Class objects, and this throws if nothing was started.
     */
    private static Class<?> startedBy(ATHAGO_MainActivity activity, int buttonId) throws Exception {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedConfigRequestRunsInitActivityAndTheButtonsNavigate() throws Exception {
        ATHAGO_MainActivity activity = Robolectric.buildActivity(ATHAGO_MainActivity.class).setup().get();
        // Right after setup, the most recent dialog is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The buttons get listeners only after the config request has failed, so clicking earlier
        // would start nothing.
        Wait.until(() -> activity.playButton.hasOnClickListeners());
        // Moves the main looper's clock on by two seconds; the loading dialog must be gone after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());

        assertEquals(MainActivity.class, startedBy(activity, R.id.btn_play));
        assertEquals(ATHAGO_StartActivity.class, startedBy(activity, R.id.btn_videocall));
        activity.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a view intent for this app's own package id.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
    }

    @Test
    public void withoutNetworkTheDialogShowsAndOkClosesTheScreen() {
        ActivityController<ATHAGO_MainActivity> controller = Robolectric.buildActivity(ATHAGO_MainActivity.class);
        // get() before setup gives the activity before onCreate, so the network can be cut off
        // before the screen checks it.
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ATHAGO_MainActivity activity = controller.setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());
        // The positive button is the dialog's OK, which must finish the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adConfigFillsTheAdIds() throws Exception {
        ATHAGO_MainActivity activity = Robolectric.buildActivity(ATHAGO_MainActivity.class).setup().get();
        JSONObject ad = new JSONObject();
        String[] keys = {"google_appid", "google_interstitial", "google_interstitial2", "google_interstitial3",
                "google_interstitial4", "google_interstitial5", "google_banner", "google_native", "facebook_interstitial",
                "facebook_interstitial2", "facebook_interstitial3", "facebook_interstitial4", "facebook_interstitial5",
                "facebook_banner", "facebook_native", "account_name", "appnext_id", "startapp_id"};
        for (String key : keys) {
            // Each key maps to its own name plus "-id", so every assertion shows which key a
            // static was read from, for example account_name goes to developerId.
            ad.put(key, key + "-id");
        }
        // These two are numbers rather than strings; first_ad_network 1 must end up as
        // adNetworkMode 1.
        ad.put("first_ad_network", 1).put("google_video", 0);
        // The config sits under "AD", and the listener is called directly, with no request made.
        new AdConfigListener(activity).onResponse(new JSONObject().put("AD", ad));

        assertEquals("google_appid-id", ATHAGO_MainActivity.admobAppId);
        assertEquals("google_interstitial3-id", ATHAGO_MainActivity.admobInterstitialId3);
        assertEquals("google_banner-id", ATHAGO_MainActivity.admobBannerId);
        assertEquals("google_native-id", ATHAGO_MainActivity.admobNativeId);
        assertEquals("facebook_interstitial5-id", ATHAGO_MainActivity.facebookInterstitialId5);
        assertEquals("facebook_banner-id", ATHAGO_MainActivity.facebookBannerId);
        assertEquals("facebook_native-id", ATHAGO_MainActivity.facebookNativeId);
        assertEquals("account_name-id", ATHAGO_MainActivity.developerId);
        assertEquals("appnext_id-id", ATHAGO_MainActivity.appnextPlacementId);
        assertEquals(1, ATHAGO_MainActivity.adNetworkMode);
    }
}
