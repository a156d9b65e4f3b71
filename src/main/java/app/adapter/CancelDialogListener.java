/*
 * Dialog button handler that cancels the dialog, ignoring which button was pressed.
 */
package app.adapter;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(ContentListAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling, unlike dismissing, also runs the dialog's cancel listener if one is set.
        dialog.cancel();
    }
}
