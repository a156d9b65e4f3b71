/*
 * Fills one chat row from its message node in the database. On each change it reads the "message"
 * and "from" children and passes them to the holder. The current user id comes from the adapter's
 * activity.
 */
package app.listeners2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

public class ChatFirebaseListener implements ValueEventListener {
    public final ChatFirebaseAdapter adapter;
    public final ATHAGO_ChatTextActivity.ChatMessageSource source;

    public ChatFirebaseListener(ChatFirebaseAdapter adapter, ATHAGO_ChatTextActivity.ChatMessageSource source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // String.valueOf turns a missing child into the text "null" rather than failing, so a
        // half-written message still reaches setMessage.
        String message = String.valueOf(dataSnapshot.child("message").getValue());
        String from = String.valueOf(dataSnapshot.child("from").getValue());
        source.setMessage(message, from, adapter.activity.currentUserId);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
