/*
 * Clears the chat input once a message write succeeds. It is attached to the receiver copy in
 * ChatSendClickListener, so clearing waits for the server to accept that write.
 */
package app.listeners2;

import com.google.android.gms.tasks.OnSuccessListener;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

public class ChatSendSuccessListener implements OnSuccessListener<Void> {
    public final ATHAGO_ChatTextActivity activity;

    public ChatSendSuccessListener(ATHAGO_ChatTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        this.activity.messageInput.setText("");
    }
}
