/*
 * Starts the splash with or without a stored login and checks where it goes. start writes the
 * mobile into the USER_LOGIN preference before building the activity, and the server's settings
 * map is changed beforehand to steer the flow. newDialog waits for an alert dialog other than the
 * one given, so a test can take a second splash's dialog after the first one's. The settings the
 * splash stores land on AppController and on MainActivity's statics.
 */
package account;

import static account.Screens.app;
import static account.Screens.idle;
import static account.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;
import hago.game.video.call.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import restserver.RestServer;
import testsupport.TestServer;
import testsupport.Wait;

/** The splash's settings or user info request, and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private RestServer server;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
    }

    @After
    public void resetStatics() {
        // The splash writes these statics and they outlive a test, so they are put back to their
        // defaults for the next test.
        MainActivity.userRole = "Not Login";
        MainActivity.adInterval = 3;
    }

    private ATHAGO_OneSplashActivity start(String mobile) {
        if (mobile != null) {
            app().getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).edit().putString("mobile", mobile).commit();
        }
        return Robolectric.buildActivity(ATHAGO_OneSplashActivity.class).setup().get();
    }

    private static AlertDialog newDialog(AlertDialog old) {
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != old);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void withoutLoginTheSettingsAreStoredAndTheGuideOpens() {
        // An ad_interval of 5 in the settings must reach MainActivity.adInterval as an int.
        server.settings.put("ad_interval", "5");
        ATHAGO_OneSplashActivity splash = start(null);
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(ATHAGO_MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertEquals("100", app().minimumCoin);
        assertEquals("5", app().coinsForViewing);
        assertEquals(5, MainActivity.adInterval);
        assertNull(app().userId);
    }

    @Test
    public void aStoredLoginReadsTheUserInfo() {
        // The stored mobile has to match a row's username. User 3's username is set to it so the
        // splash finds that user.
        Screens.user(server, "user_id", "3").put("user_username", "+49 30000");
        ATHAGO_OneSplashActivity splash = start("+49 30000");
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(ATHAGO_MainActivity.class.getName(), started(splash));
        assertEquals("3", app().userId);
        // User 3's role id arrives as text and is kept as the role.
        assertEquals("6", MainActivity.userRole);
        assertEquals("user_default.png", app().userImageName);
        assertEquals("100", app().minimumCoin);
    }

    @Test
    public void maintenanceShowsItsMessageAndOkClosesTheApp() {
        server.settings.put("maintenance_status", "1");
        ATHAGO_OneSplashActivity splash = start(null);
        AlertDialog dialog = newDialog(null);

        assertEquals(server.settings.get("maintenance_message"), shadowOf(dialog).getMessage().toString());
        // The maintenance dialog cannot be dismissed with back. Its button finishes the splash
        // without starting anything.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
    }

    @Test
    public void aNewerVersionOffersTheUpdateOrLater() {
        // A latest_version of 2, which the test treats as newer than the installed app, makes the
        // splash offer an update.
        server.settings.put("latest_version", "2");
        ATHAGO_OneSplashActivity splash = start(null);
        AlertDialog dialog = newDialog(null);

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=hago.game.video.call.app", store.getDataString());
        // After the store opens, the splash shows try again, which restarts the splash and
        // finishes this one.
        assertEquals(View.VISIBLE, splash.tryAgainButton.getVisibility());
        splash.tryAgainButton.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(ATHAGO_OneSplashActivity.class.getName(), started(splash));

        ATHAGO_OneSplashActivity later = start(null);
        // The second splash's dialog is a new object, so newDialog is given the first dialog to
        // wait past. Choosing later skips the update and goes on to the guide.
        click(newDialog(dialog), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ATHAGO_MainActivity.class.getName(), started(later));
    }

    @Test
    public void aFailedRequestOffersTryAgainOrCancel() {
        // A stored mobile with no matching user is expected to give the failure dialog.
        ATHAGO_OneSplashActivity splash = start("99999");
        AlertDialog dialog = newDialog(null);

        assertEquals("No network connection found", shadowOf(dialog).getMessage().toString());
        // Positive retries by restarting the splash; negative only finishes it.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertEquals(ATHAGO_OneSplashActivity.class.getName(), started(splash));

        ATHAGO_OneSplashActivity cancelled = start("99999");
        click(newDialog(dialog), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancelled.isFinishing());
        assertNull(started(cancelled));
    }
}
