/*
 * Holds the shared set-up and helpers for the content tests. setUpServer runs before every
 * subclass test and resets the statics that MainActivity, AdsManager and the app keep between
 * tests. startMain and home open the main screen and wait for its seeded data. row and showsText
 * walk the view tree to find a bound row or visible text. openFromHome chains these steps to
 * capture the intent that a click on a home row starts.
 */
package content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.ui.ContentFragment2;
import app.ads.AdsManager;
import app.content.model.ContentItem;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.MainActivity;
import hago.game.video.call.app.utils.AppController;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import restserver.RestServer;
import testsupport.TestServer;
import testsupport.Wait;

/** Shared set-up of the content portal tests: the server's seeded data, a signed-out user, fresh statics. */
public abstract class ContentTestBase {

    /**
     * Package-private so the subclasses can query the server's rows directly.
     */
    RestServer server;

    @Before
    public void setUpServer() {
        server = TestServer.ensureStarted();
        MainActivity.userRole = "Not Login";
        MainActivity.clickCount = 0;
        // With 3 here, the third click after a reset is the one that shows the interstitial.
        MainActivity.adInterval = 3;
        AdsManager.instance = null;
        // A null userId means signed out; tests that need a user set it themselves.
        app().userId = null;
    }

    static AppController app() {
        // This cast holds only while the test application is an AppController; otherwise it throws
        // ClassCastException.
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** Runs posted work, then lets frames (layout, fragment commits) run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    static Object shownFragment(Activity activity) {
        // Reads the platform FragmentManager, not a support one, and takes whatever fragment
        // currently fills frmMain.
        return activity.getFragmentManager().findFragmentById(R.id.frmMain);
    }

    /** The home screen, once its list has come from the server. */
    static ContentFragment2 home(MainActivity main) {
        ContentFragment2 home = (ContentFragment2) shownFragment(main);
        // Six is the size of the seeded home list; the settle after it lays out the rows so that
        // row() can find them.
        Wait.until(() -> home.contentList.size() == 6);
        settle();
        return home;
    }

    /** The bound row that shows this content. */
    static View row(View root, String contentId) {
        // Matches on the ContentItem set as the view's tag, searches depth-first and returns the
        // first match in child order.
        if (root.getTag() instanceof ContentItem && contentId.equals(((ContentItem) root.getTag()).contentId)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), contentId);
                if (found != null) return found;
            }
        }
        // A null result makes callers fail at performClick rather than quietly click the wrong
        // row.
        return null;
    }

    static boolean showsText(View root, String text) {
        // contentEquals accepts any CharSequence, such as a Spannable, and isShown requires every
        // ancestor to be visible too, so hidden text never counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The intent a click on a home row starts (content 16, "Space Race", is the first row). */
    static Intent openFromHome(String contentId) {
        MainActivity main = startMain();
        ContentFragment2 home = home(main);
        row(home.contentListView, contentId).performClick();
        // This is null if the click showed an interstitial or the VIP dialog instead of starting
        // an activity; the first click after a reset never reaches the interval of 3.
        return shadowOf(main).getNextStartedActivity();
    }

    Map<String, String> dbRow(String table, String key, String value) {
        // Returns the first row whose value under key matches, or null when there is none.
        return server.rows(table).stream().filter(r -> value.equals(r.get(key))).findFirst().orElse(null);
    }
}
