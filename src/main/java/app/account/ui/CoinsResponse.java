/*
 * Puts the server's coin reply into the fragment's coins text, then ends the loading state by
 * hiding the progress bar.
 */
package app.account.ui;

import android.view.View;

import com.android.volley.Response;

import hago.game.video.call.app.R;

public class CoinsResponse implements Response.Listener {

    public final AccountFragment mAccount;

    public CoinsResponse(AccountFragment mAccount) {
        this.mAccount = mAccount;
    }

    @Override
    public void onResponse(Object response) {

        // Convert response to string
        String res = (String) response;

        // Set items values
        mAccount.coins.setText(res + " " + mAccount.getResources().getString(R.string.txt_coins));
        // For a reply of "12" the text reads "12", a space, then the localized coins label; on
        // failure CoinsErrorListener hides this bar instead.
        mAccount.progressBar.setVisibility(View.GONE);

    }
}
