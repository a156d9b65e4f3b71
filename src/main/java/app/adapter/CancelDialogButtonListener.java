/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package app.adapter;

import android.content.DialogInterface;

public class CancelDialogButtonListener implements DialogInterface.OnClickListener {
    public CancelDialogButtonListener(ContentListAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
