/*
 * Shows a dialog after a network failure in the splash activity that forces the user to choose
 * between retrying and leaving.
 */
package app.content.handlers;

import android.content.DialogInterface;
import android.util.Log;


import androidx.appcompat.app.AlertDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;

public class NetworkErrorDialogListener2 implements Response.ErrorListener {

    public final ATHAGO_OneSplashActivity activity;

    public NetworkErrorDialogListener2(ATHAGO_OneSplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is logged at info level through its toString; the user only sees the fixed
        // strings below.
        Log.i("Acme Volley Error: ", volleyError + "");
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        String alertTitle = activity.getResources().getString(R.string.txt_whoops);
        builder.setTitle(alertTitle);
        String txtSorry = activity.getResources().getString(R.string.txt_no_network_connection_found);
        builder.setMessage(txtSorry);
        // The dialog is not cancelable, so Back or a tap outside cannot dismiss it without one of
        // the two choices.
        builder.setCancelable(false);
        String txtTry = activity.getResources().getString(R.string.txt_try_again);
        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Retry finishes the splash activity and starts it again with the intent that
                // launched it, so it is created anew with the same action and extras.
                activity.finish();
                activity.startActivity(activity.getIntent());
            }
        };
        builder.setPositiveButton(txtTry, listener);
        String txtCancel = activity.getResources().getString(R.string.txt_cancel);
        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Cancel closes both the dialog and the splash activity, and nothing is retried.
                dialog.cancel();
                activity.finish();
            }
        };
        builder.setNegativeButton(txtCancel, onClickListener);

        // Create the AlertDialog object and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
