/*
 * Closes the given chat dialog on click. The activity reference is kept but not read. No chat or
 * report state changes.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.view.View;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

public class ChatDialogDismissListener implements View.OnClickListener {
    public final ATHAGO_ChatTextActivity activity;
    public final AlertDialog dialog;

    public ChatDialogDismissListener(ATHAGO_ChatTextActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing is the click's only effect, so the dialog can be reopened from its stored
        // reference.
        this.dialog.dismiss();
    }
}
