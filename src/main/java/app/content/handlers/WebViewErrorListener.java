/*
 * Reports an error from a web-view content request in a short toast built from the error's
 * message. Unlike the other error handlers here, it touches no views of the activity.
 */
package app.content.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

public class WebViewErrorListener implements Response.ErrorListener {

    public final ATHAGO_ShowWebViewContentActivity activity;

    public WebViewErrorListener(ATHAGO_ShowWebViewContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.getApplicationContext(),
                "Error: " + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
