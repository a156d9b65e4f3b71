/*
 * Handles a failed category request for the shared CategoriesFragment. It hides the loading view,
 * logs the error and sets isLastPage, so no further pages are treated as pending.
 */
package app.account.ui;

import android.util.Log;
import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryErrorListener2 implements Response.ErrorListener {
    public final CategoriesFragment fragment;

    public CategoryErrorListener2(CategoriesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.loadingView.setVisibility(View.GONE);
        Log.i("AcmeApps Volley Error: ", "" + error);
        this.fragment.isLastPage = true;
        this.fragment.loadingView.setVisibility(View.GONE);
    }
}
