/*
 * Shows the server's reply to a web-view content request as a short toast and skips empty replies.
 * The reply must be a String, because it is cast rather than converted with toString.
 */
package app.content.handlers;

import android.widget.Toast;

import com.android.volley.Response;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

public class WebViewToastListener implements Response.Listener<Object> {

    public final ATHAGO_ShowWebViewContentActivity activity;

    public WebViewToastListener(ATHAGO_ShowWebViewContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String toast = (String) response;
        if (!toast.equals(""))
            Toast.makeText(activity.getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }
}
