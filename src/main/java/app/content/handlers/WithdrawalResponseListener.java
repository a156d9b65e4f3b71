/*
 * Interprets the server's plain-text reply to a withdrawal request. "Success" and "NotEnoughCoin"
 * both end the attempt: a status message is shown and the submit button becomes a disabled "done"
 * button. Any other reply only shows a toast with its text and leaves the button enabled, so the
 * user can submit again.
 */
package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;
import hago.game.video.call.app.utils.AppController;

public class WithdrawalResponseListener implements Response.Listener {

    public final ATHAGO_WithdrawalActivity activity;

    public WithdrawalResponseListener(ATHAGO_WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseMessage = response.toString();
        if (responseMessage.equals("Success")) {
            Toast.makeText(activity, R.string.txt_withdrawal_request_sent_successfully, Toast.LENGTH_LONG).show();
            activity.progressView.setVisibility(View.GONE);
            activity.statusText.setVisibility(View.VISIBLE);
            activity.statusText.setText(R.string.txt_withdrawal_request_sent_successfully_please_wait);
            activity.submitButton.setText(R.string.txt_done);
            activity.submitButton.setEnabled(false);
        } else if (responseMessage.equals("NotEnoughCoin")) {
            Toast.makeText(activity, R.string.txt_you_have_not_enough_coin_to_withdrawal, Toast.LENGTH_LONG).show();
            activity.progressView.setVisibility(View.GONE);
            activity.statusText.setVisibility(View.VISIBLE);
            // The status line joins three parts with single spaces: the not-enough text, the
            // minimum-required label and AppController.minimumCoin. With a minimumCoin of 500, for
            // example, the line ends in " 500".
            activity.statusText.setText(activity.getString(R.string.txt_you_have_not_enough_coin_to_withdrawal) + " " + activity.getString(R.string.txt_minimum_coin_required) + " " + ((AppController) activity.getApplication()).minimumCoin);
            activity.submitButton.setText(R.string.txt_done);
            activity.submitButton.setEnabled(false);
        } else
            Toast.makeText(activity, activity.getString(R.string.txt_error) + ": " + responseMessage, Toast.LENGTH_LONG).show();
        // The progress view is hidden again after every branch, which covers the error reply,
        // where it was not hidden earlier.
        activity.progressView.setVisibility(View.GONE);
    }
}
