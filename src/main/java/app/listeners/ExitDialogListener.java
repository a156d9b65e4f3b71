/*
 * Dialog button handler that closes the dialog and then finishes the activity, which ends that
 * screen.
 */
package app.listeners;

import android.content.DialogInterface;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener{

    public final ATHAGO_MainActivity activity;

    public ExitDialogListener(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing first keeps the dialog from outliving the activity that is finishing.
        dialogInterface.dismiss();
        activity.finish();
    }
}
