/*
 * Sets up the chat screen from two ids, the partner's from the "userIDvisited" extra and the
 * current user's from FirebaseAuth, and builds five database references from them. A
 * Firebase-backed adapter lists senderRef in a bottom-stacked list, while sending, reporting and
 * closing the report dialog are handled by listener classes that are given this activity.
 * ChatMessageSource is the row holder class passed to that adapter, and it places each message by
 * comparing its sender with the current user.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners2.ChatDialogDismissListener;
import app.listeners2.ChatFirebaseAdapter;
import app.listeners2.ChatInsertScrollObserver;
import app.listeners2.ChatReportConfirmListener;
import app.listeners2.ChatSendClickListener;
import app.text.ChatMessageItem;

import hago.game.video.call.app.R;

/**
 * Text chat with the matched user. Each message is written to Messages/<sender>/<receiver> and
 * Messages/<receiver>/<sender>, so this screen lists senderRef, which holds both directions.
 */
public class ATHAGO_ChatTextActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and the chat opened last overwrites it.
     */
    public static String otherUserId;
    public String currentUserId;
    public DatabaseReference senderRef, receiverRef, senderChatRef, receiverChatRef, reportsRef;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChatFirebaseAdapter adapter;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randomvideo_activity_chat_text);
        otherUserId = getIntent().getStringExtra("userIDvisited");
        // Both ids become path segments below, so the screen needs a signed-in user and the extra
        // to be present.
        currentUserId = FirebaseAuth.getInstance().getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        senderRef = root.child("Messages").child(currentUserId).child(otherUserId);
        receiverRef = root.child("Messages").child(otherUserId).child(currentUserId);
        senderChatRef = root.child("Chat").child(currentUserId).child(otherUserId);
        receiverChatRef = root.child("Chat").child(otherUserId).child(currentUserId);
        reportsRef = root.child("Reports");

        messageInput = findViewById(R.id.etMessage);
        recyclerView = findViewById(R.id.rvMessages);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatFirebaseAdapter(this, ChatMessageItem.class, R.layout.randomvideo_item_chat, ChatMessageSource.class, senderRef);
        adapter.registerAdapterDataObserver(new ChatInsertScrollObserver(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btnSend).setOnClickListener(new ChatSendClickListener(this));
        findViewById(R.id.btnReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null root, so the dialog layout's own root layout parameters are
                // ignored; a new dialog is built on every tap.
                View view = getLayoutInflater().inflate(R.layout.randomvideo_dialog_report, null);
                AlertDialog dialog = new AlertDialog.Builder(ATHAGO_ChatTextActivity.this).setView(view).create();
                dialog.show();
                // The buttons are looked up on the inflated view, not on the dialog, so finding
                // them does not depend on show having run.
                view.findViewById(R.id.btnReportYes).setOnClickListener(new ChatReportConfirmListener(ATHAGO_ChatTextActivity.this, dialog));
                view.findViewById(R.id.btnReportNo).setOnClickListener(new ChatDialogDismissListener(ATHAGO_ChatTextActivity.this, dialog));
            }
        });
    }

    /**
     * One chat row; ChatFirebaseListener hands it the message and its sender.
     */
    public static class ChatMessageSource extends RecyclerView.ViewHolder {
        public final TextView messageText;

        public ChatMessageSource(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tvMessage);
        }

        /**
         * The current user's own messages stand on the right in the primary colour, the partner's
         * on the left in grey.
         */
        public void setMessage(String message, String from, String currentUserId) {
            // from must be non-null, since equals is called on it; a message without a sender
            // would throw here.
            boolean sent = from.equals(currentUserId);
            messageText.setText(message);
            ((LinearLayout) itemView).setGravity(sent ? Gravity.END : Gravity.START);
            // Background and text colour are set in both branches, so a recycled row never keeps
            // the other side's colours.
            messageText.setBackgroundResource(sent ? R.color.colorPrimary : R.color.video_chat_received);
            messageText.setTextColor(sent ? Color.WHITE : Color.BLACK);
        }
    }
}
