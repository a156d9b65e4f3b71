/*
 * Dialog button handler that cancels its dialog; the adapter given to the constructor is
 * discarded.
 */
package app.adapter;

import android.content.DialogInterface;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {

    public CancelDialogListener2(ContentListAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
