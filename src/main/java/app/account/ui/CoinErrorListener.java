/*
 * Shows the fragment's activity a long toast with the Volley error text when a coin request fails;
 * unlike the other error listeners it leaves the progress bar as it is.
 */
package app.account.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinErrorListener implements Response.ErrorListener {

    public final AccountFragment mAccount;

    public CoinErrorListener(AccountFragment mAccount) {
        this.mAccount = mAccount;
    }

    /*
     * Error listener
     */

    @Override
    public void onErrorResponse(VolleyError error) {
        // The text is the fixed prefix followed by the error's toString.
        Toast.makeText(mAccount.getActivity(), "Error getUserCoin: " + error.toString(), Toast.LENGTH_LONG).show();
    }
}
