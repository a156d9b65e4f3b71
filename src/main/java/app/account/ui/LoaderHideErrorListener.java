/*
 * Volley error callback for a ContentFragment2 that only hides the progress bar and writes the
 * error to the info log.
 */
package app.account.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoaderHideErrorListener implements Response.ErrorListener{

    public final ContentFragment2 owner;
    public LoaderHideErrorListener(ContentFragment2 owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.progressBar.setVisibility(View.GONE);
        Log.i("AcmeApps Volley Error: ", "" + volleyError);
    }
}
