package app.content.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.b.c.q.a_2;
import c.b.c.u;

import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;

public class WithdrawalErrorListener implements a_2 {

    public final ATHAGO_WithdrawalActivity activity;

    public WithdrawalErrorListener(ATHAGO_WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Log.i("Acme Volley Error: ", error + "");
        Toast.makeText(activity, "2131886426: " + error, Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
    }
}
