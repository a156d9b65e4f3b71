package app.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores every failure, so the coins text and progress bar stay unchanged.
 */
public class CoinsErrorListener implements Response.ErrorListener {

    public CoinsErrorListener(AccountFragment mAccount) {
    }

    /*
     * Empty error
     */

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
