package app.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores every failure, so the users text and progress bar stay unchanged.
 */
public class UsersErrorListener implements Response.ErrorListener {

    public UsersErrorListener(AccountFragment mAccount) {
    }

    /*
     * Empty error
     */

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
