/*
 * Registers through the register screen against the test server, and each test waits for the
 * asynchronous answer. A new mobile becomes a user row with that mobile as user_username and leads
 * to the login. The taken mobile "20000" is refused.
 */
package account;

import static account.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_LoginActivity;
import hago.game.video.call.app.activities.ATHAGO_RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import restserver.RestServer;
import testsupport.TestServer;
import testsupport.Wait;

/** Registration. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private RestServer server;
    private ATHAGO_RegisterActivity register;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
        register = Robolectric.buildActivity(ATHAGO_RegisterActivity.class).setup().get();
    }

    private void attempt(String mobile, String password) {
        register.mobileInput.setText(mobile);
        register.passwordInput.setText(password);
        // Unlike the login test, this does not run the looper; the tests wait for the result
        // instead.
        register.registerButton.performClick();
    }

    @Test
    public void aNewMobileIsRegisteredAndLeadsToTheLogin() {
        attempt("55555", "secret1");
        Wait.until(() -> shadowOf(register).peekNextStartedActivity() != null);

        assertEquals(ATHAGO_LoginActivity.class.getName(), started(register));
        assertTrue(register.isFinishing());
        assertTrue(ShadowToast.showedToast(register.getString(R.string.txt_register_success)));
        // The server keeps the mobile as the user's username.
        assertNotNull(Screens.user(server, "user_username", "55555"));
    }

    @Test
    public void aTakenMobileIsRefusedWithTheServersAnswer() {
        attempt("20000", "secret1");
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        // The toast shows the server's answer text as it came.
        assertEquals("MobileAlreadyExists", ShadowToast.getTextOfLatestToast());
        assertNull(started(register));
        // No activity starts and the button stays usable, so another mobile can be tried.
        assertTrue(register.registerButton.isEnabled());
    }
}
