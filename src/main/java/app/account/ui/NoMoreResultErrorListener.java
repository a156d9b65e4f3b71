/*
 * On a failed Volley request for a CategoriesFragment, hides the progress bar, logs the error,
 * marks loadComplete, and shows a long Snackbar on the root view with the no-more-result text.
 */
package app.account.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.snackbar.Snackbar;

import hago.game.video.call.app.R;

public class NoMoreResultErrorListener implements Response.ErrorListener {
    public final CategoriesFragment owner;
    public NoMoreResultErrorListener(CategoriesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.progressBar.setVisibility(View.GONE);
        Log.i("AcmeApps Volley Error: ", "" + volleyError);
        owner.loadComplete = true;
        Snackbar snackbar = Snackbar
                .make(owner.rootView, R.string.txt_no_more_result, Snackbar.LENGTH_LONG);
        snackbar.show();
        // The empty-state text is set but its view is hidden, so it appears only if other code
        // makes it visible.
        owner.emptyText.setText(R.string.txt_no_result);
        owner.emptyText.setVisibility(View.GONE);
    }
}
