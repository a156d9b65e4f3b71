/*
 * Drives MainActivity's account tab against the shared test server. Each test stores a user id on
 * the application, starts the activity and opens the tab, then waits for the server's answers to
 * show. The server's user rows are the fixture: user 1 is refused as super admin, user 2 is
 * expected to show 40 coins and 3 users, and 999 matches no row. The row count stays 3 unless a
 * deletion succeeds.
 */
package account;

import static account.Screens.app;
import static account.Screens.idle;
import static account.Screens.started;
import static account.Screens.withTag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.account.ui.AccountFragment;
import app.account.ui.WebPageFragment;
import app.ads.ApiConfig;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_LoginActivity;
import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;
import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;
import hago.game.video.call.app.activities.MainActivity;
import hago.game.video.call.app.utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import restserver.RestServer;
import testsupport.TestServer;
import testsupport.Wait;

/** The account screen from MainActivity's account entry, and its about pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private RestServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.ensureStarted();
    }

    /** Opens the account entry with the user id the splash would have stored (null: no login). */
    private AccountFragment openAccount(String userId) {
        // Written before the activity is built so the id is in place when the tab first loads.
        app().userId = userId;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnNavAccount).performClick();
        // The fragment transaction commits asynchronously; running the main looper puts the
        // account fragment in frmMain before it is looked up.
        idle();
        return (AccountFragment) main.getFragmentManager().findFragmentById(R.id.frmMain);
    }

    private boolean userExists(String userId) {
        return Screens.user(server, "user_id", userId) != null;
    }

    @Test
    public void withoutLoginTheAccountOffersTheLogin() {
        AccountFragment account = openAccount(null);

        assertEquals(View.GONE, account.accountLayout.getVisibility());
        account.loginButton.performClick();
        assertEquals(ATHAGO_LoginActivity.class.getName(), started(main));
    }

    @Test
    public void aSignedInUserSeesCoinsAndUsersAndReachesPhotoAndWithdrawal() {
        AccountFragment account = openAccount("2");
        // The two texts come from separate answers, so the wait covers both before the exact
        // strings are compared.
        Wait.until(() -> account.coins.getText().length() > 0 && account.users.getText().length() > 0);

        assertEquals("40 Coins", account.coins.getText().toString());
        assertEquals("3 Users", account.users.getText().toString());
        assertEquals(View.GONE, account.loginButton.getVisibility());
        account.photoButton.performClick();
        assertEquals(ATHAGO_UploadProfilePhotoActivity.class.getName(), started(main));
        account.withdrawalButton.performClick();
        assertEquals(ATHAGO_WithdrawalActivity.class.getName(), started(main));
    }

    @Test
    public void coinsThatFailToLoadShowTheError() {
        openAccount("999");
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error getUserCoin: "));
    }

    @Test
    public void deletingIsRefusedForTheSuperAdminAnUnknownUserAndNoUser() {
        // Each row pairs a user id with the server answer expected in the toast: the super admin,
        // an unknown id and an empty id.
        String[][] cases = {{"1", "YouCanNotDeleteSuperAdmin"}, {"999", "Failed"}, {"", "FormValidationError"}};
        for (String[] c : cases) {
            AccountFragment account = openAccount(c[0]);
            account.deleteButton.performClick();
            // The answer comes back asynchronously, so the test polls for the toast.
            Wait.until(() -> ShadowToast.showedToast("Response: " + c[1]));

            assertEquals(View.GONE, account.progressBar.getVisibility());
            assertFalse(main.isFinishing());
        }
        // After all three refusals, user 1 still exists and the table keeps its three rows.
        assertTrue(userExists("1"));
        assertEquals(3, server.rows("user").size());
    }

    /**
     * The success path ends the process (System.exit), so the answer is never delivered here: the
     * main looper is not run while the server deletes the user, and the request is then cancelled.
     */
    @Test
    public void deletingRemovesTheUserOnTheServer() throws InterruptedException {
        AccountFragment account = openAccount("2");
        account.deleteButton.performClick();
        // Polls the server for up to 500 × 20 ms = 10 s until user 2 is gone.
        for (int i = 0; i < 500 && userExists("2"); i++) {
            Thread.sleep(20);
        }
        // Cancelling every request on the shared queue stops the success answer from reaching the
        // fragment later, where it would end the process.
        AppController.getInstance().getRequestQueue().cancelAll(request -> true);

        assertFalse(userExists("2"));
        // Only the requested user is removed; user 3 is untouched.
        assertTrue(userExists("3"));
    }

    @Test
    public void theAboutRowsOpenMailTheWebsiteAndTheWebPages() {
        AccountFragment account = openAccount(null);
        View list = account.aboutRecyclerView;
        // The about list has 11 entries. Rows are found by tag, with the entry object itself as
        // the tag.
        assertEquals(11, account.aboutItems.size());

        withTag(list, account.aboutItems.get(2)).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + main.getString(R.string.app_email), sendTo.getDataString());
        // Rows 3 and 10 both open the app website.
        for (int row : new int[]{3, 10}) {
            withTag(list, account.aboutItems.get(row)).performClick();
            assertEquals(main.getString(R.string.app_website), shadowOf(main).getNextStartedActivity().getDataString());
        }

        withTag(list, account.aboutItems.get(4)).performClick();
        idle();
        WebPageFragment page = (WebPageFragment) main.getFragmentManager().findFragmentById(R.id.frmMain);
        assertEquals(main.getString(R.string.sub_about_us), page.title.getText().toString());
        assertEquals(main.getString(R.string.sub_about_us), page.subTitle.getText().toString());
        // The web page fragment loads aboutUsUrl with the API key as a query parameter.
        assertEquals(ApiConfig.aboutUsUrl + "?api_key=YOUR_API_KEY", shadowOf(page.webView).getLastLoadedUrl());
    }
}
