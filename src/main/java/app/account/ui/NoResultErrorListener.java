/*
 * Handles a failed Volley request for a CategoriesFragment by hiding the progress bar, logging the
 * error, and marking loadComplete.
 */
package app.account.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.R;

public class NoResultErrorListener implements Response.ErrorListener {
    public final CategoriesFragment owner;
    public NoResultErrorListener(CategoriesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.progressBar.setVisibility(View.GONE);

        Log.i("AcmeApps Volley Error: ", "" + volleyError);

        // The empty-state text is shown only when showNoResult is true; loadComplete is set either
        // way.
        if(owner.showNoResult) {
            owner.emptyText.setText(R.string.txt_no_result);
            owner.emptyText.setVisibility(View.VISIBLE);
        }
        owner.loadComplete = true;
    }
}
