/*
 * Matches the current user with another searcher when an entry appears under the node this
 * listener watches. A match needs the entry's chat type to equal the requested one. On a match it
 * clears the activity's search flag, stops the ripple animation, opens the text or video chat
 * screen for the other user's key, and records the pairing in the database through searchRef and
 * usersRef. For video, the other user's key also serves as the room id, and that id is written
 * only after the first chatnow write succeeds.
 */
package app.listeners2;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_VideoChatViewActivity;

/**
 * Search callback; only onChildAdded has a body, and the other callbacks are left empty.
 */
public class ChatRequestListener implements ChildEventListener {
    private final ATHAGO_MainActivity activity;
    /**
     * This is compared against each entry's type_chat value. A match on "text" opens the text
     * chat, and any other matching value opens the video chat.
     */
    private final String     chatType;

    public ChatRequestListener(ATHAGO_MainActivity activity, String requestType) {
        this.activity = activity;
        this.chatType = requestType;
    }

    @Override
    public void onChildAdded(final DataSnapshot snapshot, String previousChildName) {
        // Skips the current user's own entry so the user is never matched with themselves.
        if (snapshot.getKey().equals(activity.userId)) {
            return;
        }
        // Returns unless "type_chat" and "gender" both exist and the type_chat
        // value equals chatType.
        if (!snapshot.hasChild("type_chat") || !snapshot.hasChild("gender") || !snapshot.child("type_chat").getValue().equals(chatType)) {
            return;
        }
        if (snapshot.child("type_chat").getValue().equals("text")) {
            activity.searchRunning = false;
            activity.rippleBackground.stopRippleAnimation();
            Intent intent = new Intent(activity, ATHAGO_ChatTextActivity.class);
            intent.putExtra("userIDvisited", snapshot.getKey());
            activity.startActivity(intent);
            // Records the pairing both ways. The other entry's chatnow gets this user's id, and
            // this user's chatnow gets the other key.
            activity.searchRef.child(snapshot.getKey()).child("chatnow").setValue(activity.userId);
            activity.usersRef.child(activity.userId).child("chatnow").setValue(snapshot.getKey());
        } else {
            activity.searchRunning = false;
            activity.rippleBackground.stopRippleAnimation();
            Intent i = new Intent(activity, ATHAGO_VideoChatViewActivity.class);
            i.putExtra("userIDvisited", snapshot.getKey());
            i.putExtra("video_room_id", snapshot.getKey());
            activity.startActivity(i);

            // The three follow-up writes run only if this chatnow write succeeds. If it fails,
            // nothing more is written, although the video screen has already been started.
            activity.searchRef.child(snapshot.getKey()).child("chatnow").setValue(activity.userId).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    activity.searchRef.child(snapshot.getKey()).child("video_room_id").setValue(snapshot.getKey());
                    activity.usersRef.child(activity.userId).child("video_room_id").setValue(snapshot.getKey());
                    activity.usersRef.child(activity.userId).child("chatnow").setValue(snapshot.getKey());
                }
            });
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

    }

}
