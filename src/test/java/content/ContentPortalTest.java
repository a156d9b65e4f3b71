/*
 * Runs the main content screen against the seeded server, with the set-up from ContentTestBase. It
 * covers bottom navigation between the home, categories and account fragments, how home fills its
 * list and grid, and drilling into categories with paging. It also covers the click gate, which
 * shows an interstitial on every adInterval-th click and holds VIP content back from some roles.
 * HeldAd is placed in AdsManager.instance so a test can count shows and release the close callback
 * when it chooses. The base class resets the role to "Not Login", the click count to 0 and the
 * interval to 3 before each test.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.account.ui.AccountFragment;
import app.account.ui.CategoriesFragment;
import app.account.ui.ContentFragment2;
import app.adapter.CategoryAdapter;
import app.adapter.CategoryHorizontalAdapter;
import app.ads.AdsManager;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_AccountUpgrade;
import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;
import hago.game.video.call.app.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ContentPortalTest extends ContentTestBase {

    /** Holds back the interstitial's close callback so a test can see what waits for it. */
    static class HeldAd extends AdsManager {
        /**
         * The last callback passed in; calling onDismissed on it runs whatever the click was
         * waiting to do.
         */
        AdCloseCallback held;
        /**
         * showInterstitial never calls super, so no ad is requested and the callback runs only
         * when the test calls it.
         */
        int shown;

        @Override
        public void showInterstitial(AdCloseCallback closeCallback) {
            shown++;
            held = closeCallback;
        }
    }

    @Test
    public void mainShowsHomeFirstAndOffersCategoriesAndAccount() {
        MainActivity main = startMain();
        assertTrue(shownFragment(main) instanceof ContentFragment2);

        main.findViewById(R.id.btnNavCategories).performClick();
        settle();
        CategoriesFragment categories = (CategoriesFragment) shownFragment(main);
        // The top-level categories screen has no id and uses the vertical CategoryAdapter, while a
        // sub-category screen below uses CategoryHorizontalAdapter.
        assertNull(categories.id);
        assertTrue(categories.categoryAdapter instanceof CategoryAdapter);

        main.findViewById(R.id.btnNavAccount).performClick();
        settle();
        assertTrue(shownFragment(main) instanceof AccountFragment);
    }

    @Test
    public void homeFillsListAndGridFromContents() {
        ContentFragment2 home = home(startMain());
        // home has already waited for the list, so this waits only for the grid to reach the same
        // six seeded items.
        Wait.until(() -> home.contentGridList.size() == 6);
        assertEquals("Space Race", home.contentList.get(0).title);
        assertEquals("16", home.contentGridList.get(0).contentId);
        assertEquals("6", home.contentList.get(1).userRoleId);
        TextView firstTitle = home.contentListView.findViewById(R.id.tv_content_list_title);
        assertEquals("Space Race", firstTitle.getText().toString());
        assertEquals(View.GONE, home.loadingView.getVisibility());
    }

    @Test
    public void categoryClickOpensItsSubCategoriesAndPagesItsContents() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnNavCategories).performClick();
        settle();
        CategoriesFragment all = (CategoriesFragment) shownFragment(main);
        Wait.until(() -> all.categoryList.size() == 3);
        // Lets the RecyclerView lay out its rows; before that, findViewById below would find no
        // row to click.
        settle();
        assertEquals("Games", all.categoryList.get(0).title);
        ((View) all.categoryRecyclerView.findViewById(R.id.categoryTitle).getParent()).performClick();
        settle();

        CategoriesFragment games = (CategoriesFragment) shownFragment(main);
        // The first row clicked is the parent of the first title found, which is "Games", category
        // id "1".
        assertEquals("1", games.id);
        assertTrue(games.categoryAdapter instanceof CategoryHorizontalAdapter);
        Wait.until(() -> games.categoryList.size() == 2 && games.contentItems.size() == 6);
        assertEquals("Arcade", games.categoryList.get(0).title);
        // lastContentId is the id of the last loaded item, used as the cursor for the next page:
        // the first page ends at content 9 and the second ends at content 1.
        assertEquals("9", games.lastContentId);

        // Category 1 and its sub-categories hold 11 contents: the second page has 5, then no more.
        settle();
        // Scrolling far past the end reaches the list's last row, which asks for the next page.
        games.contentRecyclerView.scrollBy(0, 100000);
        Wait.until(() -> games.contentItems.size() == 11);
        assertEquals("1", games.lastContentId);
        settle();
        games.contentRecyclerView.scrollBy(0, 100000);
        // The third page is empty, so the test waits for the no-more-result text to be actually
        // shown before checking the flags it sets.
        Wait.until(() -> showsText(main.getWindow().getDecorView(), main.getString(R.string.txt_no_more_result)));
        assertTrue(games.loadComplete);
        assertEquals(11, games.contentItems.size());
        assertEquals(View.GONE, games.progressBar.getVisibility());

        // Arcade has no sub-categories: their empty page still ends the loading.
        ((View) games.categoryRecyclerView.findViewById(R.id.categoryTitle).getParent()).performClick();
        settle();
        CategoriesFragment arcade = (CategoriesFragment) shownFragment(main);
        assertEquals("4", arcade.id);
        // isLastPage is used because an empty page yields no items to wait on, yet it must still
        // hide the loading view.
        Wait.until(() -> arcade.isLastPage);
        assertEquals(View.GONE, arcade.loadingView.getVisibility());
    }

    @Test
    public void everyAdIntervalthClickShowsTheInterstitialFirst() {
        MainActivity main = startMain();
        ContentFragment2 home = home(main);
        HeldAd ad = new HeldAd();
        AdsManager.instance = ad;
        View row = row(home.contentListView, "16");

        row.performClick();
        row.performClick();
        assertEquals(0, ad.shown);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(shadowOf(main).getNextStartedActivity());

        row.performClick();
        assertEquals(1, ad.shown);
        // Nothing is started until the held callback is released, which proves the opening waits
        // for the ad to close.
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.held.onDismissed();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ATHAGO_OneContentLinkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("16", opened.getStringExtra("contentId"));
        assertEquals("Space Race", opened.getStringExtra("contentTitle"));
        // The extras carry the clicked row's item, so id, title and orientation all come from
        // content 16.
        assertEquals("2", opened.getStringExtra("contentOrientation"));
    }

    @Test
    public void vipContentNeedsRoleOneToFourOrSix() {
        MainActivity main = startMain();
        ContentFragment2 home = home(main);
        // The interval is set high enough that no interstitial fires during these clicks, so only
        // the VIP gate decides what each click does.
        MainActivity.adInterval = 1000;
        View vipRow = row(home.contentListView, "15");

        // Not signed in, and a regular user: the VIP dialog instead of the content.
        for (String role : new String[] {"Not Login", "5"}) {
            MainActivity.userRole = role;
            vipRow.performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(main.getString(R.string.txt_this_content_is_for_vip_user_role),
                    shadowOf(dialog).getMessage().toString());
            // The positive button leads to the upgrade screen instead of the content.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals(AATHAGO_AccountUpgrade.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // VIP and staff roles open it; cancel leaves the screen as it is.
        MainActivity.userRole = "5";
        vipRow.performClick();
        // Role "5" is used again only to bring the dialog back, so that its negative button can be
        // checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        for (String role : new String[] {"6", "1", "4"}) {
            MainActivity.userRole = role;
            vipRow.performClick();
            // Roles 6, 1 and 4 skip the dialog and start content 15 directly.
            assertEquals("15", shadowOf(main).getNextStartedActivity().getStringExtra("contentId"));
        }
    }
}
