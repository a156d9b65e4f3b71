package app.listeners2;

import android.content.Intent;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_VideoChatViewActivity;

/**
 * Search callback; only d(...) has a body, and the other callbacks are left empty.
 */
public class ChatRequestListener implements c.g.c.m.a_2 {
    private final ATHAGO_MainActivity activity;
    private final String     chatType;

    public ChatRequestListener(ATHAGO_MainActivity activity, String requestType) {
        this.activity = activity;
        this.chatType = requestType;
    }

    @Override
    public void d(final c.g.c.m.b_2 snapshot, String t2) {
        // The current user's own entry never counts as a match.
        if (snapshot.b().equals(activity.currentUserId)) {
            return;
        }
        // Returns unless snapshot.d is true for both "type_chat" and "gender" and the type_chat
        // value equals chatType.
        if (!snapshot.d("type_chat") || !snapshot.d("gender") || !(boolean) snapshot.a("type_chat").c().equals(chatType)) {
            return;
        }
        // Any chat type other than "text" takes the video path.
        if ((boolean) snapshot.a("type_chat").c().equals("text")) {
            // On both paths searching is cleared and the indicator stopped before leaving, so the
            // search does not continue in the background.
            activity.searching = false;
            activity.searchIndicator.a();
            Intent intent = new Intent(activity, ATHAGO_ChatTextActivity.class);
            intent.putExtra("userIDvisited", snapshot.b());
            activity.startActivity(intent);
            activity.usersRef.d(snapshot.b().toString()).d("chatnow").h(activity.currentUserId);
            activity.usersRef.d(activity.currentUserId).d("chatnow").h(snapshot.b());
        } else {
            activity.searching = false;
            activity.searchIndicator.a();
            Intent i = new Intent(activity, ATHAGO_VideoChatViewActivity.class);
            i.putExtra("userIDvisited", snapshot.b());
            // The partner's key doubles as the video room id, so both sides join the same room.
            i.putExtra("video_room_id", snapshot.b());
            activity.startActivity(i);

            // Room ids and the current user's chatnow are written only in the callback after the
            // partner's chatnow step; the text path writes both chatnow values at once.
            activity.usersRef.d(snapshot.b()).d("chatnow").h(activity.currentUserId).h(new c.g.b.e.m.f_2<Void>() {
                @Override
                public void a(Void result) {
                    activity.usersRef.d(snapshot.b()).d("video_room_id").h(snapshot.b());
                    activity.usersRef.d(activity.currentUserId).d("video_room_id").h(snapshot.b());
                    activity.usersRef.d(activity.currentUserId).d("chatnow").h(snapshot.b());
                }
            });
        }
    }

    @Override
    public void a(c.g.c.m.c_2 snapshot) {
    }

    @Override
    public void e(c.g.c.m.b_2 snapshot) {
    }

    @Override
    public void b(c.g.c.m.b_2 snapshot, String t2) {
    }

    @Override
    public void c(c.g.c.m.b_2 snapshot, String t2) {

    }

}
