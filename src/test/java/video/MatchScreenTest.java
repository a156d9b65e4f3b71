/*
 * Tests the video-call sign-in and the random match screen. Anonymous and Facebook login write the
 * Users record and start the main screen, and the language dialog saves a code and reopens login.
 * The main screen reads the user's record to set gender, texts and chat type. It searches Search
 * entries, writes chatnow on both sides, opens the chat or video room, and removes its own entry
 * on stop. It also hides ads after a purchase, shows an interstitial after three minutes, and
 * serves the options menu. Several checks follow a write directly because the screen's listeners
 * react to it.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners2.AnonymousSignInListener;

import app.text.CustomTypefaceSpan;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginContinueActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_PolicyActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ProfileActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_VideoChatViewActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_StartActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The video-call sign-in and the random match screen. */
public class MatchScreenTest extends VideoTestBase {

    /**
     * Signing out first makes the login screen start with no current user; the activity is
     * returned without idling.
     */
    private static ATHAGO_LoginActivity login() {
        FirebaseAuth.getInstance().signOut();
        return Robolectric.buildActivity(ATHAGO_LoginActivity.class).setup().get();
    }

    @Test
    public void anonymousLoginSavesTheRecordAndOpensMain() {
        ATHAGO_LoginActivity login = login();
        login.usernameInput.setText("Bob");
        login.ageInput.setText("25");
        login.maleCheckBox.setChecked(true);
        login.findViewById(R.id.btnStartLogin).performClick();
        // Two idles are needed before the record and the started intent are both in place.
        idle();
        idle();
        Map<?, ?> record = (Map<?, ?>) read("Users/" + FirebaseAuth.getInstance().getUid());
        assertEquals("Bob", record.get("username"));
        // A checked male box stores "guy"; age and the flags are stored as strings, such as "25"
        // and "false".
        assertEquals("guy", record.get("sex"));
        assertEquals("25", record.get("age"));
        assertEquals("default", record.get("image"));
        assertEquals("false", record.get("purchase"));
        assertEquals("false", record.get("rateApp"));
        assertNotNull(record.get("device_token"));
        // number is stored as a negative Long, so only its sign is checked.
        assertTrue((Long) record.get("number") < 0);
        assertEquals(ATHAGO_MainActivity.class.getName(), nextClass(login));
        // After the MainActivity start is removed, nothing else was started, and only one toast
        // was shown.
        assertNull(next(login));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(login.getString(R.string.Authentication_seccess), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void failedSignInEndsTheWaitWithTheToast() {
        ATHAGO_LoginActivity login = login();
        // The dialog is shown by hand so the listener's dismissal can be seen.
        login.progressDialog.show();
        TaskCompletionSource<AuthResult> failed = new TaskCompletionSource<>();
        failed.setException(new Exception("offline"));
        // The listener is called directly with an already failed task, so no sign-in runs. It must
        // hide the dialog, show Authentication_failed and start nothing.
        new AnonymousSignInListener(login).onComplete(failed.getTask());
        assertFalse(login.progressDialog.isShowing());
        assertEquals(login.getString(R.string.Authentication_failed), ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
    }

    @Test
    public void facebookLoginGoesOnThroughContinueToMain() {
        ATHAGO_LoginActivity login = login();
        login.findViewById(R.id.btnFacebookLogin).performClick();
        idle();
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        // Facebook login writes type_account "facebook" and a device token before handing over to
        // the continue screen.
        assertEquals("facebook", read("Users/" + uid + "/type_account"));
        assertNotNull(read("Users/" + uid + "/device_token"));
        Intent next = next(login);
        assertEquals(ATHAGO_LoginContinueActivity.class.getName(), next.getComponent().getClassName());

        // The continue screen is built from the exact intent login started, so its extras come
        // along.
        ATHAGO_LoginContinueActivity continueScreen = Robolectric.buildActivity(ATHAGO_LoginContinueActivity.class, next).setup().get();
        continueScreen.usernameInput.setText("Eve");
        continueScreen.ageInput.setText("22");
        continueScreen.findViewById(R.id.btnContinue).performClick();
        idle();
        idle();
        Map<?, ?> record = (Map<?, ?>) read("Users/" + uid);
        assertEquals("Eve", record.get("username"));
        assertEquals("22", record.get("age"));
        // An unchecked male box counts as "girl"; the facebook fields stay.
        assertEquals("girl", record.get("sex"));
        assertEquals("facebook", record.get("type_account"));
        // The continue step keeps number negative, as anonymous login does.
        assertTrue((Long) record.get("number") < 0);
        assertEquals(ATHAGO_MainActivity.class.getName(), nextClass(continueScreen));
    }

    @Test
    public void languageDialogPicksSavesAndReopensTheLogin() {
        ATHAGO_LoginActivity login = login();
        login.findViewById(R.id.btnLanguage).performClick();
        // lyturki sets the code "tr" and the label "Turkish"; cancel then closes the dialog
        // without saving.
        dialog().findViewById(R.id.lyturki).performClick();
        assertEquals("tr", login.languageCode);
        assertEquals("Turkish", ((android.widget.TextView) dialog().findViewById(R.id.tvselectedlang)).getText().toString());
        dialog().findViewById(R.id.btnCancelDialogLang).performClick();
        assertFalse(dialog().isShowing());

        login.findViewById(R.id.btnLanguage).performClick();
        dialog().findViewById(R.id.lyTurkish).performClick();
        dialog().findViewById(R.id.btnSavelanguage).performClick();
        // Picking lyTurkish and saving stores "ru" under language_key in the changeLanguage
        // preferences. Login then restarts itself with FLAG_ACTIVITY_CLEAR_TOP and finishes.
        assertEquals("ru", login.getSharedPreferences("changeLanguage", Context.MODE_PRIVATE).getString("language_key", null));
        Intent restart = next(login);
        assertEquals(ATHAGO_LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutUserMainOpensTheLogin() {
        // With no current user, the main screen starts login and finishes.
        FirebaseAuth.getInstance().signOut();
        ATHAGO_MainActivity main = main();
        assertEquals(ATHAGO_LoginActivity.class.getName(), nextClass(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileReadSetsGenderPicturesAndTextsAndPicksChangeThem() {
        user("guy", "false");
        ATHAGO_StartActivity.videoType = "video";
        ATHAGO_MainActivity main = main();
        // The user record made with "guy" leads the screen to pick "girl" as the gender to meet,
        // with the female-selected icon and the video wording.
        assertEquals("girl", main.gender);
        assertEquals(R.drawable.ic_gender_female_selected, shadowOf(main.womanImage.getDrawable()).getCreatedFromResId());
        assertEquals("Make Video Call With Girl", main.startChatButton.getText().toString());
        assertEquals("video", main.chatType);
        // With chatType "video", the text-chat icon is gone.
        assertEquals(View.GONE, main.textChatIcon.getVisibility());

        user("girl", "false");
        ATHAGO_StartActivity.videoType = "text";
        main = main();
        assertEquals("Start Chat With Boy", main.startChatButton.getText().toString());
        assertEquals("Live Chat with  Stranger Boy", main.titleText.getText().toString());
        assertEquals("text", main.chatType);
        // Tapping manLabel switches the gender to "guy" and its icon; tapping videoChatIcon
        // switches chatType to "video".
        main.manLabel.performClick();
        assertEquals("guy", main.gender);
        assertEquals(R.drawable.ic_gender_male_selected, shadowOf(main.manImage.getDrawable()).getCreatedFromResId());
        main.videoChatIcon.performClick();
        assertEquals("video", main.chatType);
    }

    @Test
    public void textMatchOpensTheChatAndWritesChatnowOnBoth() {
        // Three entries: only partner has type_chat "text" and gender "guy", so it is the only
        // match for a girl searching text. otherType differs in type and noGender has no gender,
        // so neither gets chatnow.
        String partner = fresh(), otherType = fresh(), noGender = fresh();
        write("Search/" + partner, map("type_chat", "text", "gender", "guy"));
        write("Search/" + otherType, map("type_chat", "video", "gender", "guy"));
        write("Search/" + noGender, map("type_chat", "text"));
        String uid = user("girl", "false");
        ATHAGO_StartActivity.videoType = "text";
        ATHAGO_MainActivity main = main();
        main.startChatButton.performClick();
        idle();
        Intent chat = next(main);
        assertEquals(ATHAGO_ChatTextActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(partner, chat.getStringExtra("userIDvisited"));
        // Exactly one chat is started, and the search stops after the match.
        assertNull(next(main));
        assertEquals(uid, read("Search/" + partner + "/chatnow"));
        assertEquals(partner, read("Users/" + uid + "/chatnow"));
        assertNull(read("Search/" + otherType + "/chatnow"));
        assertNull(read("Search/" + noGender + "/chatnow"));
        assertFalse(main.searchRunning);
    }

    @Test
    public void videoMatchOpensTheRoomOfThePartnersKey() {
        String partner = fresh();
        write("Search/" + partner, map("type_chat", "video", "gender", "guy"));
        String uid = user("girl", "false");
        ATHAGO_StartActivity.videoType = "video";
        ATHAGO_MainActivity main = main();
        main.startChatButton.performClick();
        idle();
        // The video match needs a second idle before the room intent is started.
        idle();
        Intent video = next(main);
        assertEquals(ATHAGO_VideoChatViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(partner, video.getStringExtra("userIDvisited"));
        // The room id is the partner's key, written into both the partner's Search entry and the
        // user's record.
        assertEquals(partner, video.getStringExtra("video_room_id"));
        assertEquals(uid, read("Search/" + partner + "/chatnow"));
        assertEquals(partner, read("Search/" + partner + "/video_room_id"));
        assertEquals(partner, read("Users/" + uid + "/chatnow"));
        assertEquals(partner, read("Users/" + uid + "/video_room_id"));
    }

    @Test
    public void partnersChatnowOnTheOwnEntryOpensTheChatOnceTheRoomIsThere() {
        String partner = fresh();
        String uid = user("guy", "false");
        ATHAGO_MainActivity main = main();
        // The partner writes chatnow into the user's own Search entry; without video_room_id
        // nothing starts yet.
        write("Search/" + uid, map("type_chat", "video", "gender", "girl", "chatnow", partner));
        assertNull(next(main));
        // Once the room id appears, the video screen starts with the partner as userIDvisited and
        // the user's uid as the room; after idling, the user's own Search entry is removed.
        write("Search/" + uid + "/video_room_id", uid);
        Intent video = next(main);
        assertEquals(ATHAGO_VideoChatViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(partner, video.getStringExtra("userIDvisited"));
        assertEquals(uid, video.getStringExtra("video_room_id"));
        idle();
        assertNull(read("Search/" + uid));
    }

    @Test
    public void aRestartedScreenOpensTheChatOnce() {
        String partner = fresh();
        String uid = user("guy", "false");
        ActivityController<ATHAGO_MainActivity> controller = Robolectric.buildActivity(ATHAGO_MainActivity.class).setup();
        // A stop and start cycle must not leave two listeners; the single start after one write
        // proves this.
        controller.pause().stop().start().resume();
        idle();
        write("Search/" + uid, map("type_chat", "text", "chatnow", partner));
        assertEquals(ATHAGO_ChatTextActivity.class.getName(), nextClass(controller.get()));
        assertNull(next(controller.get()));
    }

    @Test
    public void stopRemovesTheSearchEntryAndPauseKeepsIt() {
        String uid = user("guy", "false");
        ATHAGO_StartActivity.videoType = "text";
        org.robolectric.android.controller.ActivityController<ATHAGO_MainActivity> controller =
                Robolectric.buildActivity(ATHAGO_MainActivity.class).setup();
        ATHAGO_MainActivity main = controller.get();
        idle();
        main.startChatButton.performClick();
        idle();
        // Starting a search writes only type_chat and gender, "girl" for a guy user, shows the
        // ripple, and sets searchRunning.
        assertEquals(map("type_chat", "text", "gender", "girl"), read("Search/" + uid));
        assertTrue(main.searchRunning);
        assertEquals(View.VISIBLE, main.rippleBackground.getVisibility());
        // A second click stops the search: the entry is removed and the button shows start_chat
        // again.
        main.startChatButton.performClick();
        idle();
        assertNull(read("Search/" + uid));
        assertFalse(main.searchRunning);
        assertEquals(main.getString(R.string.start_chat), main.startChatButton.getText().toString());

        main.startChatButton.performClick();
        idle();
        assertNotNull(read("Search/" + uid));
        // Pausing keeps the entry; only stop removes it.
        controller.pause();
        idle();
        assertNotNull(read("Search/" + uid));
        controller.stop();
        idle();
        assertNull(read("Search/" + uid));
    }

    @Test
    public void offlineStartOnlyShowsTheToast() {
        String uid = user("guy", "false");
        ATHAGO_MainActivity main = main();
        // Removing the active network makes start show only the trt toast, with no search and no
        // entry.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.startChatButton.performClick();
        idle();
        assertEquals(main.getString(R.string.trt), ShadowToast.getTextOfLatestToast());
        assertFalse(main.searchRunning);
        assertNull(read("Search/" + uid));
    }

    @Test
    public void purchaseOtherThanFalseHidesTheAds() {
        String uid = user("guy", "false");
        ATHAGO_MainActivity main = main();
        assertEquals(View.VISIBLE, main.nativeAdLayout.getVisibility());
        // Writing "true" to purchase hides both the native ad layout and the banner container.
        write("Users/" + uid + "/purchase", "true");
        assertEquals(View.GONE, main.nativeAdLayout.getVisibility());
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
    }

    @Test
    public void theInterstitialComesAfterThreeMinutesUnlessTheScreenIsGone() {
        String uid = user("guy", "false");
        // An array so the anonymous subclasses can count shows from inside.
        int[] shown = new int[1];
        ATHAGO_MainActivity stays = main();
        ActivityController<ATHAGO_MainActivity> gone = Robolectric.buildActivity(ATHAGO_MainActivity.class).setup();
        idle();
        for (ATHAGO_MainActivity main : new ATHAGO_MainActivity[] {stays, gone.get()}) {
            // The subclass always reports loaded and counts shows, so no ad network is needed.
            main.interstitialAd = new InterstitialAd(main, "loaded") {
                @Override
                public boolean isAdLoaded() {
                    return true;
                }

                @Override
                public boolean show() {
                    shown[0]++;
                    return true;
                }
            };
        }
        // The expected 2 are both on stays; any show queued by the destroyed screen would raise
        // the count.
        gone.pause().stop().destroy();
        // A later change of the user's record queues it once more, on the screen that is left.
        write("Users/" + uid + "/age", "31");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(2, shown[0]);
    }

    @Test
    public void menuOpensPolicyProfileStoreShareAndLogsOut() {
        user("guy", "false");
        ATHAGO_MainActivity main = main();
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to inflate into.
        Menu menu = new PopupMenu(main, main.startChatButton).getMenu();
        main.onCreateOptionsMenu(menu);
        CharSequence title = menu.getItem(1).getSubMenu().getItem(0).getTitle();
        // The first item of the second item's submenu carries exactly one CustomTypefaceSpan in
        // its title.
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), CustomTypefaceSpan.class).length);

        shadowOf(main).clickMenuItem(R.id.pp);
        assertEquals(ATHAGO_PolicyActivity.class.getName(), nextClass(main));
        shadowOf(main).clickMenuItem(R.id.account);
        assertEquals(ATHAGO_ProfileActivity.class.getName(), nextClass(main));
        shadowOf(main).clickMenuItem(R.id.rateapp);
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        shadowOf(main).clickMenuItem(R.id.shareapp);
        // Share is wrapped in a chooser, so the real intent is read from EXTRA_INTENT.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        shadowOf(main).clickMenuItem(R.id.log_out);
        // Log out signs out of Firebase, opens login and finishes the screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(ATHAGO_LoginActivity.class.getName(), nextClass(main));
        assertTrue(main.isFinishing());
    }
}
