/*
 * Handles a failed withdrawal request. It logs the error, then toasts the generic error string
 * followed by a colon and the error's text, and hides the progress view while leaving the form as
 * it is.
 */
package app.content.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;

public class WithdrawalErrorListener implements Response.ErrorListener {

    public final ATHAGO_WithdrawalActivity activity;

    public WithdrawalErrorListener(ATHAGO_WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("Acme Volley Error: ", error + "");
        Toast.makeText(activity, activity.getString(R.string.txt_error) + ": " + error, Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
    }
}
