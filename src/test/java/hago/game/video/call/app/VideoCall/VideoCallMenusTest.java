/*
 * Walks the video-call entry screens. The start screen links to the store page, the developer
 * page, the menu and the main call screen. The menu opens advice, room type and text chat, and
 * sets ATHAGO_StartActivity.videoType. Every room opens the main call screen. The click helper
 * clicks, idles and removes the next started intent. adNetworkMode is static, so it is set to 2
 * before each test and put back to 0 afterwards; otherwise it would carry into other classes run
 * in the same JVM.
 */
package hago.game.video.call.app.VideoCall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ads.AdsManager;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity.ATHAGO_Advice_DetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start -> Menu -> advice / room type / text chat, and the room type's rooms. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallMenusTest {

    /**
     * The main screen is compared by full name as a string, because the imported GuideApp
     * ATHAGO_MainActivity has the same simple name.
     */
    private static final String VIDEO_MAIN = "hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity";

    @Before
    public void setUp() {
        AdsManager.instance = null;
        ATHAGO_MainActivity.adNetworkMode = 2;
    }

    @After
    public void tearDown() {
        // Puts back 0, the value other test classes set in their own set-up, since the static
        // field outlives this class.
        ATHAGO_MainActivity.adNetworkMode = 0;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startScreenRatesShowsMoreAppsAndOpensMenuAndVideoCall() {
        // developerId is static and read when imgMore is clicked; it is set before the screen is
        // built so the developer URL ends in "Dev".
        ATHAGO_MainActivity.developerId = "Dev";
        ATHAGO_StartActivity start = Robolectric.buildActivity(ATHAGO_StartActivity.class).setup().get();
        assertEquals("market://details?id=" + start.getPackageName(), click(start, R.id.imgRate).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Dev", click(start, R.id.imgMore).getDataString());
        assertEquals(ATHAGO_MenuActivity.class.getName(), click(start, R.id.imgStart).getComponent().getClassName());
        assertEquals(VIDEO_MAIN, click(start, R.id.done).getComponent().getClassName());
    }

    @Test
    public void menuOpensAdviceRoomTypeAndTextChat() {
        ATHAGO_MenuActivity menu = Robolectric.buildActivity(ATHAGO_MenuActivity.class).setup().get();
        assertEquals(ATHAGO_Advice_DetailsActivity.class.getName(), click(menu, R.id.txt_advice).getComponent().getClassName());
        assertEquals(ATHAGO_RoomTypeActivity.class.getName(), click(menu, R.id.txt_videocall).getComponent().getClassName());
        // videoType is static and checked right after each click: "video" after room type, then
        // "text" after chat.
        assertEquals("video", ATHAGO_StartActivity.videoType);
        assertEquals(VIDEO_MAIN, click(menu, R.id.txt_chat).getComponent().getClassName());
        assertEquals("text", ATHAGO_StartActivity.videoType);
    }

    @Test
    public void everyRoomOpensTheVideoCallScreen() {
        ATHAGO_RoomTypeActivity rooms = Robolectric.buildActivity(ATHAGO_RoomTypeActivity.class).setup().get();
        for (int id : new int[] {R.id.room1, R.id.room2, R.id.room3, R.id.room4}) {
            assertEquals(VIDEO_MAIN, click(rooms, id).getComponent().getClassName());
        }
    }
}
