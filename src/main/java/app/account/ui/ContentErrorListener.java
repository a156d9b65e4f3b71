/*
 * On a failed content request, hides the ContentFragment2 loading view and logs the Volley error,
 * leaving the fragment's lists and adapters unchanged.
 */
package app.account.ui;

import android.util.Log;
import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ContentErrorListener implements Response.ErrorListener {
    public final ContentFragment2 fragment;

    public ContentErrorListener(ContentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingView.setVisibility(View.GONE);

        Log.i("AcmeApps Volley Error: ", "" + error);
    }
}
