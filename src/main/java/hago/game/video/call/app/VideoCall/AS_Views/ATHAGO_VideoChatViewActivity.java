/*
 * Opens a chat room for a matched user, taking the partner's id and the room id from the Intent
 * extras. It shows the room id, then listens to the partner's record under Users so the partner
 * label switches from the raw id to the username whenever the record has one. Report opens a
 * confirm dialog whose buttons go to VideoReportConfirmListener and VideoDismissListener; leave
 * finishes the activity.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.listeners2.ToastRunnable;
import app.listeners2.VideoDismissListener;
import app.listeners2.VideoReportConfirmListener;

import hago.game.video.call.app.R;

/**
 * Video chat room with the matched user. No video SDK is part of the app: the screen shows the
 * room and the partner, with report and leave.
 */
public class ATHAGO_VideoChatViewActivity extends AppCompatActivity {
    public String remoteUserId, roomId, currentUserId;
    /**
     * Points at the Reports node and is public, held for the listeners that are given this
     * activity.
     */
    public DatabaseReference reportsRef;
    public TextView roomText, partnerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randomvideo_activity_video_chat);
        remoteUserId = getIntent().getStringExtra("userIDvisited");
        roomId = getIntent().getStringExtra("video_room_id");
        currentUserId = FirebaseAuth.getInstance().getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        reportsRef = root.child("Reports");

        roomText = findViewById(R.id.tvRoom);
        roomText.setText(getString(R.string.video_room, roomId));
        partnerText = findViewById(R.id.tvPartner);
        // The raw id is shown first so the label is never blank while the database read is
        // pending.
        partnerText.setText(remoteUserId);
        // addValueEventListener fires on every change to the partner's record, not just once, so a
        // later rename updates the label too; remoteUserId comes straight from the extra and must
        // be present for child().
        root.child("Users").child(remoteUserId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A record without username leaves the label on the id; String.valueOf turns a
                // non-string value into its text.
                if (dataSnapshot.hasChild("username")) {
                    partnerText.setText(String.valueOf(dataSnapshot.child("username").getValue()));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // onCreate already runs on the UI thread, so the runnable runs at once rather than being
        // queued.
        runOnUiThread(new ToastRunnable(this, getString(R.string.video_room_joined, roomId)));

        findViewById(R.id.btnReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each click; both buttons receive that dialog along
                // with the activity.
                View view = getLayoutInflater().inflate(R.layout.randomvideo_dialog_report, null);
                AlertDialog dialog = new AlertDialog.Builder(ATHAGO_VideoChatViewActivity.this).setView(view).create();
                dialog.show();
                view.findViewById(R.id.btnReportYes).setOnClickListener(new VideoReportConfirmListener(ATHAGO_VideoChatViewActivity.this, dialog));
                view.findViewById(R.id.btnReportNo).setOnClickListener(new VideoDismissListener(ATHAGO_VideoChatViewActivity.this, dialog));
            }
        });
        findViewById(R.id.btnLeave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
