/*
 * Drives the withdrawal screen against the shared test server. setUp fixes the app's minimum coin
 * at 100. withdraw signs in a given user, submits the form and waits for a status, and coins reads
 * that user's balance back from the server. The two tests compare the status text and the
 * remaining balance for a user whose request is accepted and one whose request is refused.
 */
package account;

import static account.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import restserver.RestServer;
import testsupport.TestServer;
import testsupport.Wait;

/** Withdrawal requests. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    private RestServer server;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
        // Kept as a string because the refusal message at the end of the second test ends with
        // this same "100".
        app().minimumCoin = "100";
    }

    private ATHAGO_WithdrawalActivity withdraw(String userId) {
        app().userId = userId;
        ATHAGO_WithdrawalActivity withdrawal = Robolectric.buildActivity(ATHAGO_WithdrawalActivity.class).setup().get();
        // The spinner's adapter is set some time after setup, so counting items before it exists
        // would see none.
        Wait.until(() -> withdrawal.accountTypeSpinner.getAdapter() != null);
        assertEquals(3, withdrawal.accountTypeSpinner.getCount());
        assertEquals("PayPal", withdrawal.accountTypeSpinner.getSelectedItem());
        withdrawal.accountInput.setText("payee@example.com");
        withdrawal.submitButton.performClick();
        // The status only becomes visible once the server has answered, and from then on the
        // submit button must stay disabled.
        Wait.until(() -> withdrawal.statusText.getVisibility() == View.VISIBLE);
        assertFalse(withdrawal.submitButton.isEnabled());
        return withdrawal;
    }

    private String coins(String userId) {
        return Screens.user(server, "user_id", userId).get("user_coin");
    }

    @Test
    public void enoughCoinsAreAllAskedFor() {
        ATHAGO_WithdrawalActivity withdrawal = withdraw("3");

        assertEquals(withdrawal.getString(R.string.txt_withdrawal_request_sent_successfully_please_wait),
                withdrawal.statusText.getText().toString());
        // A balance of "0" shows that the whole balance was requested, not part of it.
        assertEquals("0", coins("3"));
    }

    @Test
    public void belowTheMinimumCoinTheServerAnswersNotEnoughCoin() {
        ATHAGO_WithdrawalActivity withdrawal = withdraw("2");

        assertEquals(withdrawal.getString(R.string.txt_you_have_not_enough_coin_to_withdrawal) + " "
                + withdrawal.getString(R.string.txt_minimum_coin_required) + " 100", withdrawal.statusText.getText().toString());
        // User 2 holds 40 coins, below the minimum of 100, so nothing is deducted.
        assertEquals("40", coins("2"));
    }
}
