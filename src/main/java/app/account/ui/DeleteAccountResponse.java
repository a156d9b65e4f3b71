/*
 * Handles the server's reply to an account deletion. Every reply is first echoed in a toast; three
 * known error strings add a second toast naming the error, and any other reply counts as success,
 * which clears the stored login data, finishes the activity and ends the process.
 */
package app.account.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import hago.game.video.call.app.R;

public class DeleteAccountResponse implements Response.Listener {

    public final AccountFragment mAccount;

    public DeleteAccountResponse(AccountFragment mAccount) {
        this.mAccount = mAccount;
    }

    @Override
    public void onResponse(Object response) {


        // Convert response to string
        String res = (String) response;
        Toast.makeText(mAccount.getActivity(), "Response: " + res, Toast.LENGTH_LONG).show();

        // Check valid response
        if (res.equals("FormValidationError")) {
            Toast.makeText(mAccount.getActivity(), "Response: FormValidationError", Toast.LENGTH_LONG).show();

        } else if (res.equals("YouCanNotDeleteSuperAdmin")) {
            Toast.makeText(mAccount.getActivity(), "Response: YouCanNotDeleteSuperAdmin", Toast.LENGTH_LONG).show();

        } else if (res.equals("Failed")) {
            Toast.makeText(mAccount.getActivity(), "Response: Failed", Toast.LENGTH_LONG).show();

        } else {
            // Any other response means the account was deleted: clear login data and quit
            Toast.makeText(mAccount.getActivity(), R.string.txt_your_account_has_been_deleted_successfully, Toast.LENGTH_LONG).show();

            SharedPreferences prefs = mAccount.getActivity().getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE);
            // commit writes synchronously, so the cleared login is stored before the process is
            // ended below.
            prefs.edit().clear().commit();

            mAccount.getActivity().finish();
            // Nothing after this runs, so the progress bar is hidden only on the three error
            // branches.
            System.exit(0);
        }

        // Stop status
        mAccount.progressBar.setVisibility(View.GONE);

    }
}
