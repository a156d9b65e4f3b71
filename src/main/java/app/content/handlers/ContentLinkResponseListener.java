/*
 * Treats any successful reply as final. The reply text is toasted as is, the progress view is
 * hidden, and the activity is finished and restarted with its own launching intent, so it is
 * created anew with the same extras.
 */
package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;

public class ContentLinkResponseListener implements Response.Listener<Object> {

    public final ATHAGO_OneContentLinkActivity activity;

    public ContentLinkResponseListener(ATHAGO_OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseMessage = response.toString();
        Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
        activity.progressView.setVisibility(View.GONE);
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
