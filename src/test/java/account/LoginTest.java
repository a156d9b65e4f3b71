/*
 * Runs the login screen against the test server. attempt fills the mobile and password, clicks
 * login and runs the main looper; each test then checks the screen's answer. A right login stores
 * the mobile under the mobile key of USER_LOGIN, the same preference SplashTest writes, and hands
 * over to the splash. Failures leave the button usable again.
 */
package account;

import static account.Screens.app;
import static account.Screens.idle;
import static account.Screens.shows;
import static account.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.ApiConfig;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_LoginActivity;
import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;
import hago.game.video.call.app.activities.ATHAGO_RegisterActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import restserver.RestServer;
import testsupport.TestServer;
import testsupport.Wait;

/** The mobile login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private RestServer server;
    private ATHAGO_LoginActivity login;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
        login = Robolectric.buildActivity(ATHAGO_LoginActivity.class).setup().get();
    }

    /**
     * The failed-request test stops the server, so the server is started again after every test
     * for the tests that follow.
     */
    @After
    public void restartServer() {
        TestServer.ensureStarted();
    }

    private void attempt(String mobile, String password) {
        login.mobileInput.setText(mobile);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        idle();
    }

    @Test
    public void theFourInputChecksStopTheLogin() {
        // The checks run mobile first. An empty mobile, a four-digit one ("2000"), an empty
        // password and a five-character password ("pass1") are refused, while "20000" and
        // "pass123" pass every check.
        Object[][] cases = {
                {"", "pass123", R.string.txt_empty_mobile},
                {"2000", "pass123", R.string.txt_mobile_length_error},
                {"20000", "", R.string.txt_empty_password},
                {"20000", "pass1", R.string.txt_password_length_error}};
        for (Object[] c : cases) {
            attempt((String) c[0], (String) c[1]);
            assertTrue(shows(login, login.getString((Integer) c[2])));
            assertTrue(login.loginButton.isEnabled());
        }
        // The input errors are shown in the window, not as toasts, so no toast appears.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aRightPasswordStoresTheMobileAndOpensTheSplash() {
        attempt("20000", "pass123");
        // The server answers asynchronously; the test waits until an activity has been started.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(ATHAGO_OneSplashActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
        // This is the same preference and key that SplashTest writes before it starts the splash.
        assertEquals("20000", app().getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).getString("mobile", null));
        assertTrue(ShadowToast.showedToast(login.getString(R.string.txt_success_login)));
    }

    @Test
    public void aWrongPasswordShowsTheFailedSnackbar() {
        attempt("20000", "wrong123");
        Wait.until(() -> shows(login, login.getString(R.string.txt_failed_login)));

        assertTrue(login.loginButton.isEnabled());
        assertEquals(View.GONE, login.progressWheel.getVisibility());
        // A refused password stores nothing, so a later splash would start without a login.
        assertNull(app().getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE).getString("mobile", null));
    }

    @Test
    public void aFailedRequestShowsTheErrorAsAToast() {
        // With the server down, Volley reports a NoConnectionError, and the screen shows its text
        // in a toast.
        server.stop();
        attempt("20000", "pass123");
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
        assertTrue(login.loginButton.isEnabled());
        // The button's label goes back to the plain login text after the failure.
        assertEquals(login.getString(R.string.txt_login), login.loginButton.getText().toString());
    }

    @Test
    public void theLinksOpenRegistrationAndForgotPasswordAndBackCloses() {
        // The base context must be wrapped by ViewPump.
        assertTrue(login.getBaseContext() instanceof ViewPumpContextWrapper);

        login.forgotPasswordLink.performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forgot.getAction());
        assertEquals(ApiConfig.FORGOT_PASSWORD_URL, forgot.getDataString());

        login.registerLink.performClick();
        assertEquals(ATHAGO_RegisterActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());

        // A fresh activity is built because the first one is already finishing after the register
        // link.
        ATHAGO_LoginActivity other = Robolectric.buildActivity(ATHAGO_LoginActivity.class).setup().get();
        assertTrue(shadowOf(other).clickMenuItem(R.id.action_back));
        assertTrue(other.isFinishing());
    }
}
