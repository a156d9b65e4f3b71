/*
 * Records an abuse report against the other chat user when the report dialog is confirmed. The
 * report is written before the dialog closes and a success toast appears.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

public class ChatReportConfirmListener implements View.OnClickListener {
    public final ATHAGO_ChatTextActivity activity;
    public final AlertDialog dialog;

    public ChatReportConfirmListener(ATHAGO_ChatTextActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path is reports / current user / other user. A repeat report from the same user
        // replaces the same value instead of adding another.
        this.activity.reportsRef.child(this.activity.currentUserId).child(ATHAGO_ChatTextActivity.otherUserId).setValue("Abusive");
        this.dialog.dismiss();
        Toast.makeText(this.activity, this.activity.getString(R.string.send_succes), Toast.LENGTH_SHORT).show();
    }
}
