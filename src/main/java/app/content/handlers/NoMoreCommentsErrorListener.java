/*
 * Ends a paging request that failed: it hides the wheel, marks loading finished, logs the error
 * and shows a "no more result" snackbar. Unlike the comment-load error path, a failure here is
 * reported to the user as the end of the list.
 */
package app.content.handlers;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.snackbar.Snackbar;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_ShowComment;

public class NoMoreCommentsErrorListener implements Response.ErrorListener {

    public final AATHAGO_ShowComment activity;

    public NoMoreCommentsErrorListener(AATHAGO_ShowComment activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressWheel.setVisibility(View.GONE);
        activity.loadFinished = true;
        Log.i("Acme Volley Error: ", error + "");
        Snackbar.make(activity.rootView, R.string.txt_no_more_result, Snackbar.LENGTH_LONG).show();
    }
}
