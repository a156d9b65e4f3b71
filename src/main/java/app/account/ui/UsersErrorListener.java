package app.account.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failure the users text stays unchanged and the progress bar is hidden.
 */
public class UsersErrorListener implements Response.ErrorListener {

    public final AccountFragment mAccount;

    public UsersErrorListener(AccountFragment mAccount) {
        this.mAccount = mAccount;
    }

    /*
     * Hides the progress bar.
     */

    @Override
    public void onErrorResponse(VolleyError error) {
        mAccount.progressBar.setVisibility(View.GONE);
    }
}
