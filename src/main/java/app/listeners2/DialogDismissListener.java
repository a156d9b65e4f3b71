/*
 * Click handler that closes the AlertDialog passed to its constructor and leaves the login
 * activity as it is.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.view.View;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

public class DialogDismissListener implements View.OnClickListener {
    private final ATHAGO_LoginActivity activity;
    private final AlertDialog dialog;

    public DialogDismissListener(ATHAGO_LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
