/*
 * On any Volley error for ATHAGO_OneContentLinkActivity, shows the generic error string in a long
 * toast, discarding the error's own text, and hides the progress view. The screen itself stays
 * open and is otherwise unchanged.
 */
package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;

public class ContentLinkFailureListener implements Response.ErrorListener {

    public final ATHAGO_OneContentLinkActivity activity;

    public ContentLinkFailureListener(ATHAGO_OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(), R.string.txt_error,
                Toast.LENGTH_LONG).show();
        activity.progressView.setVisibility(View.GONE);
    }
}
