package app.content.handlers;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import b.b.k.i_2;
import c.b.c.q.a_2;
import c.b.c.u;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;

public class NetworkErrorDialogListener2 implements a_2 {

    public final ATHAGO_OneSplashActivity activity;

    public NetworkErrorDialogListener2(ATHAGO_OneSplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(u volleyError) {
        Log.i("Acme Volley Error: ", volleyError + "");
        i_2.a_2 builder = new i_2.a_2(
                activity);
        String alertTitle = activity.getResources().getString(R.string.txt_whoops);
        builder.a.f = alertTitle;
        String txtSorry = activity.getResources().getString(R.string.txt_no_network_connection_found);
        AlertController.b_2 params = builder.a;
        params.h = txtSorry;
        params.m = false;
        String txtTry = activity.getResources().getString(R.string.txt_try_again);
        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                activity.finish();
                activity.startActivity(activity.getIntent());
            }
        };
        builder.f(txtTry, listener);
        String txtCancel = activity.getResources().getString(R.string.txt_cancel);
        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                activity.finish();
            }
        };
        builder.d(txtCancel, onClickListener);

        // Create the AlertDialog object and show it
        i_2 alertDialog = builder.a();
        alertDialog.show();
    }
}
