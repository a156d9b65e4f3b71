/*
 * Writes the server's user-count reply into the fragment's users text, then hides the progress bar
 * to end the loading state.
 */
package app.account.ui;

import android.view.View;

import com.android.volley.Response;

import hago.game.video.call.app.R;

public class UsersCountResponse implements Response.Listener {

    public final AccountFragment mAccount;

    public UsersCountResponse(AccountFragment mAccount) {
        this.mAccount = mAccount;
    }

    @Override
    public void onResponse(Object response) {

        // Convert response to string
        String res = (String) response;

        // Set items values
        mAccount.users.setText(res + " " + mAccount.getResources().getString(R.string.txt_users));
        // A reply of "42" shows "42", a space and the localized users label; UsersErrorListener
        // hides this bar on failure.
        mAccount.progressBar.setVisibility(View.GONE);

    }
}
