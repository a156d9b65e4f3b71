/*
 * Closes the given profile dialog on click. The stored activity is not read, and no profile state
 * is changed.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.view.View;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ProfileActivity;

/**
 * Holds the dialog it closes, so one instance belongs to one dialog.
 */
public class ProfileDismissListener implements View.OnClickListener {
    public final ATHAGO_ProfileActivity activity;
    public final AlertDialog dialog;

    public ProfileDismissListener(ATHAGO_ProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
