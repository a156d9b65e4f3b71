/*
 * Tests the text chat and video chat screens against stored data, using helpers from
 * VideoTestBase. Each test signs in, takes a partner id from fresh, seeds paths with write, and
 * opens a screen with the partner under the "userIDvisited" extra. After idling it checks paths
 * with read. The tests cover sending, where an empty input writes nothing and a real message goes
 * to both users' Messages branches and both Chat entries. They also cover row style by sender, the
 * report dialog's two buttons, and the video room's labels, toast and leave button.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_VideoChatViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The text chat and video chat screens. */
public class ChatScreensTest extends VideoTestBase {

    /**
     * Passes the partner under "userIDvisited" and idles so the screen's data listeners have
     * delivered before the test looks at it.
     */
    private static ATHAGO_ChatTextActivity chat(String partner) {
        Intent intent = new Intent().putExtra("userIDvisited", partner);
        ATHAGO_ChatTextActivity chat = Robolectric.buildActivity(ATHAGO_ChatTextActivity.class, intent).setup().get();
        idle();
        return chat;
    }

    /** The message rows the list shows, by their text. */
    private static void rows(View view, Map<String, TextView> out) {
        // Rows are found by the tvMessage id and keyed by their text, so two rows with the same
        // text would collapse into one entry; the test uses distinct texts.
        if (view.getId() == R.id.tvMessage) {
            out.put(((TextView) view).getText().toString(), (TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void sendWritesBothCopiesAndRowsShowTheTextStyledBySender() {
        String uid = signIn(), partner = fresh();
        // Seeds one incoming message from the partner under the user's own branch, so the list has
        // a received row before the screen opens.
        write("Messages/" + uid + "/" + partner + "/a", map("from", partner, "message", "hi"));
        ATHAGO_ChatTextActivity chat = chat(partner);
        assertEquals(partner, ATHAGO_ChatTextActivity.otherUserId);

        // Sending with the input still empty must write nothing: neither the partner's copy nor
        // the Chat entry may appear.
        chat.findViewById(R.id.btnSend).performClick();
        idle();
        assertNull(read("Messages/" + partner + "/" + uid));
        assertNull(read("Chat/" + uid + "/" + partner));

        chat.messageInput.setText("hello");
        chat.findViewById(R.id.btnSend).performClick();
        idle();
        // The own branch now holds 2 entries: the seeded "hi" plus the sent "hello".
        assertEquals(2, ((Map<?, ?>) read("Messages/" + uid + "/" + partner)).size());
        Map<?, ?> copies = (Map<?, ?>) read("Messages/" + partner + "/" + uid);
        // The partner's branch got only the new message, so its one value is it, with from set to
        // the sender's uid.
        assertEquals(map("from", uid, "message", "hello"), copies.values().iterator().next());
        assertNotNull(read("Chat/" + uid + "/" + partner + "/TimeAgo"));
        assertNotNull(read("Chat/" + partner + "/" + uid + "/TimeAgo"));
        // The input is cleared after a successful send.
        assertEquals("", chat.messageInput.getText().toString());

        Map<String, TextView> rows = new HashMap<>();
        rows(chat.recyclerView, rows);
        assertEquals(2, rows.size());
        TextView sent = rows.get("hello"), received = rows.get("hi");
        // Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK keeps only the horizontal bits, START and
        // END included, so a vertical flag on the row's parent can't spoil the match. Sent rows
        // sit at END on colorPrimary, received rows at START on video_chat_received.
        assertEquals(Gravity.END, ((LinearLayout) sent.getParent()).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(chat.getColor(R.color.colorPrimary), ((ColorDrawable) sent.getBackground()).getColor());
        assertEquals(Gravity.START, ((LinearLayout) received.getParent()).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(chat.getColor(R.color.video_chat_received), ((ColorDrawable) received.getBackground()).getColor());
    }

    @Test
    public void chatReportWritesAbusiveAndCancelWritesNothing() {
        String uid = signIn(), partner = fresh();
        ATHAGO_ChatTextActivity chat = chat(partner);
        chat.findViewById(R.id.btnReport).performClick();
        // No closes the dialog and, even after idling, leaves the Reports path empty.
        dialog().findViewById(R.id.btnReportNo).performClick();
        assertFalse(dialog().isShowing());
        idle();
        assertNull(read("Reports/" + uid + "/" + partner));

        chat.findViewById(R.id.btnReport).performClick();
        dialog().findViewById(R.id.btnReportYes).performClick();
        idle();
        assertFalse(dialog().isShowing());
        // Yes stores the single value "Abusive" under Reports, keyed by the user, then the
        // partner.
        assertEquals("Abusive", read("Reports/" + uid + "/" + partner));
        assertEquals(chat.getString(R.string.send_succes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoRoomShowsRoomAndPartnerReportsAndLeaves() {
        String uid = signIn(), partner = fresh();
        write("Users/" + partner, map("username", "Zoe"));
        Intent intent = new Intent().putExtra("userIDvisited", partner).putExtra("video_room_id", partner);
        ATHAGO_VideoChatViewActivity video = Robolectric.buildActivity(ATHAGO_VideoChatViewActivity.class, intent).setup().get();
        idle();
        // The room label is "Room: " plus the video_room_id extra. The partner name is read from
        // Users/partner/username, and the toast names the same room.
        assertEquals("Room: " + partner, video.roomText.getText().toString());
        assertEquals("Zoe", video.partnerText.getText().toString());
        assertEquals("You joined room " + partner, ShadowToast.getTextOfLatestToast());

        video.findViewById(R.id.btnReport).performClick();
        dialog().findViewById(R.id.btnReportNo).performClick();
        assertFalse(dialog().isShowing());
        video.findViewById(R.id.btnReport).performClick();
        dialog().findViewById(R.id.btnReportYes).performClick();
        idle();
        assertEquals("Abusive", read("Reports/" + uid + "/" + partner));

        video.findViewById(R.id.btnLeave).performClick();
        // Leave finishes the screen.
        assertTrue(video.isFinishing());
    }
}
