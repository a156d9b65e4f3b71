/*
 * Exercises the content detail, web view and comment screens against the seeded server.
 * contentScreen builds the detail activity from an intent and waits until its content info has
 * arrived. Each test then clicks a button, takes the intent it recorded and builds the next
 * activity from that intent. Writes such as removing a like, the coins for viewing and new
 * comments are checked in the server's rows, not only on screen.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.content.handlers.CommentLoadResponseListener;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_ShowComment;
import hago.game.video.call.app.activities.ATHAGO_AddCommentActivity;
import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;
import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest extends ContentTestBase {

    static ATHAGO_OneContentLinkActivity contentScreen(Intent intent) {
        ATHAGO_OneContentLinkActivity screen = Robolectric.buildActivity(ATHAGO_OneContentLinkActivity.class, intent).setup().get();
        // contentType is filled only once the server's reply has been handled, so fields read
        // earlier would still be null.
        Wait.until(() -> screen.contentType != null);
        return screen;
    }

    @Test
    public void contentScreenTakesInfoPlaysInWebViewLikesAndOpensComments() {
        app().userId = "3";
        // openFromHome clicks content 16's row on a fresh home screen, so the detail screen gets
        // the same extras a real click passes.
        ATHAGO_OneContentLinkActivity screen = contentScreen(openFromHome("16"));
        assertEquals("Space Race", ((TextView) screen.findViewById(R.id.tvContentTitle)).getText().toString());
        assertEquals("1", screen.contentType);
        assertEquals("1", screen.contentCached);
        // The expected URL takes its port from ApiConfig.BASE_URL, so the check follows whichever
        // port the test server listens on.
        assertEquals("http://localhost:" + Uri.parse(app.ads.ApiConfig.BASE_URL).getPort() + "/pages/content/16", screen.contentUrl);
        // The view count comes from the server's data for content 16.
        assertEquals("121", ((TextView) screen.findViewById(R.id.tvContentViewed)).getText().toString());

        screen.playButton.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(ATHAGO_ShowWebViewContentActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(screen.contentUrl, play.getStringExtra("contentUrl"));
        // The orientation extra "2" is passed on unchanged from the home row's item.
        assertEquals("2", play.getStringExtra("contentOrientation"));

        // User 3 likes content 16 in the seed: the action unlikes it and the screen starts again.
        screen.actionButton.performClick();
        // Unliking finishes this screen and starts a fresh one, so the test waits for finishing
        // before reading the toast.
        Wait.until(screen::isFinishing);
        assertEquals("Unliked", ShadowToast.getTextOfLatestToast());
        assertEquals(ATHAGO_OneContentLinkActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.rows("like").stream().filter(r -> "3".equals(r.get("user_id")) && "16".equals(r.get("content_id"))).findFirst().orElse(null));

        // The finished activity still handles clicks under Robolectric, so the comments button is
        // tried on the same instance.
        screen.findViewById(R.id.btnContentComments).performClick();
        Intent comments = shadowOf(screen).getNextStartedActivity();
        assertEquals(AATHAGO_ShowComment.class.getName(), comments.getComponent().getClassName());
        assertEquals("16", comments.getStringExtra("contentId"));
    }

    @Test
    public void webLinkAndAppContentsOpenOutside() {
        for (String id : new String[] {"8", "13"}) {
            // These intents are built by hand with only an id and a publish date, rather than
            // through home; each of these contents must open through an ACTION_VIEW intent on its
            // own URL.
            ATHAGO_OneContentLinkActivity screen = contentScreen(new Intent().putExtra("contentId", id)
                    .putExtra("contentPublishDate", "2024-03-08 10:00:00"));
            screen.playButton.performClick();
            Intent outside = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals(screen.contentUrl, outside.getDataString());
        }
    }

    @Test
    public void webViewShowsContentAndEarnsCoinsForViewing() {
        app().userId = "2";
        // User 2 holds 40 coins (the balance WithdrawalTest's refused request leaves), so a credit
        // of 5 for viewing makes 45.
        app().coinsForViewing = "5";
        ATHAGO_OneContentLinkActivity screen = contentScreen(openFromHome("16"));
        screen.playButton.performClick();
        ATHAGO_ShowWebViewContentActivity web = Robolectric.buildActivity(ATHAGO_ShowWebViewContentActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        assertEquals(screen.contentUrl, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Space Race", web.getTitle().toString());
        // The item's orientation "2" must turn into a landscape request on the web screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        // The credit comes back from the server some time after the page loads, so both checks
        // wait rather than assert.
        Wait.until(() -> "45".equals(dbRow("user", "user_id", "2").get("user_coin")));
        Wait.until(() -> "You earned 5 coins".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentsPageAndAddCommentSendsOnce() {
        app().userId = "2";
        Intent toComments = new Intent().putExtra("contentId", "16");
        AATHAGO_ShowComment comments = Robolectric.buildActivity(AATHAGO_ShowComment.class, toComments).setup().get();
        // The first page holds six comments; one more scroll brings the seventh, and lastCommentId
        // then holds that last comment's id, "1".
        Wait.until(() -> comments.comments.size() == 6);
        assertEquals("My favourite game here.", comments.comments.get(1).text);
        settle();
        comments.recyclerView.scrollBy(0, 100000);
        Wait.until(() -> comments.comments.size() == 7);
        assertEquals("1", comments.lastCommentId);
        // An empty page says so and ends the loading.
        comments.progressWheel.setVisibility(View.VISIBLE);
        // The listener is called directly with an empty array instead of asking the server for
        // another page.
        new CommentLoadResponseListener(comments).onResponse(new JSONArray());
        assertEquals(comments.getString(R.string.txt_no_result), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, comments.progressWheel.getVisibility());

        comments.findViewById(R.id.btnAddComment).performClick();
        Intent toAdd = shadowOf(comments).getNextStartedActivity();
        assertEquals(ATHAGO_AddCommentActivity.class.getName(), toAdd.getComponent().getClassName());
        ATHAGO_AddCommentActivity add = Robolectric.buildActivity(ATHAGO_AddCommentActivity.class, toAdd).setup().get();
        add.textInput.setText("Fast and fun.");
        // A rating of 4 must reach the server as comment_rate "4" next to the text.
        add.rateInput.setRating(4);
        add.findViewById(R.id.btnSendComment).performClick();
        // After a successful send the screen finishes itself and reopens the comments list.
        Wait.until(add::isFinishing);
        assertEquals(add.getString(R.string.txt_your_comment_sent_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(AATHAGO_ShowComment.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.rows("comment").stream().anyMatch(r -> "Fast and fun.".equals(r.get("comment_text")) && "4".equals(r.get("comment_rate"))));

        // A second comment on the same content within a day is refused.
        ATHAGO_AddCommentActivity again = Robolectric.buildActivity(ATHAGO_AddCommentActivity.class, toAdd).setup().get();
        // The intent toAdd is reused, so this is the same user (2) commenting on the same content
        // (16).
        again.textInput.setText("Once more.");
        again.findViewById(R.id.btnSendComment).performClick();
        Wait.until(() -> again.getString(R.string.txt_you_sent_review_recently).equals(ShadowToast.getTextOfLatestToast()));
    }
}
