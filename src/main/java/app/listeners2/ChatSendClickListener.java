/*
 * Sends the typed chat message by writing it twice, once under the sender's messages and once
 * under the receiver's. The message input is cleared only after the receiver copy is stored. After
 * the writes, the list is refreshed and scrolled. A scroll observer is attached to the adapter
 * once per listener. Both chat entries then get a server timestamp.
 */
package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

public class ChatSendClickListener implements View.OnClickListener {
    public final ATHAGO_ChatTextActivity activity;
    public ChatAdapterScrollObserver obs;

    public ChatSendClickListener(ATHAGO_ChatTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String msg = this.activity.messageInput.getText().toString();
        // Only a zero-length text is skipped. Text made only of spaces is still sent.
        if (!msg.isEmpty()) {

            // Each push creates a new unique child key, so the two copies of one message have
            // different keys.
            DatabaseReference dbRefSender = this.activity.senderRef.push();
            DatabaseReference dbRefReceiver = this.activity.receiverRef.push();

            dbRefSender.child("from").setValue(activity.currentUserId);
            dbRefSender.child("message").setValue(msg);

            dbRefReceiver.child("from").setValue(activity.currentUserId);
            // The success listener is attached only to the receiver write. If that write fails,
            // the typed text stays in the input.
            dbRefReceiver.child("message").setValue(msg).addOnSuccessListener(new ChatSendSuccessListener(this.activity));

            this.activity.recyclerView.getAdapter().notifyDataSetChanged();
            RecyclerView rv = this.activity.recyclerView;
            int count = rv.getAdapter().getItemCount();
            rv.smoothScrollToPosition(count);

            RecyclerView.Adapter adapter = this.activity.adapter;

            // Registered on the first send only.
            if (obs == null) {
                obs = new ChatAdapterScrollObserver(this.activity);
                adapter.registerAdapterDataObserver(obs);
            }


            // ServerValue.TIMESTAMP is filled in by the server, so both chat entries get the
            // server's time rather than the device clock.
            this.activity.senderChatRef.child("TimeAgo").setValue(ServerValue.TIMESTAMP);
            this.activity.receiverChatRef.child("TimeAgo").setValue(ServerValue.TIMESTAMP);

        }
    }
}
