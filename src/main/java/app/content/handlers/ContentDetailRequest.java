/*
 * Sends the current user id and content id from ATHAGO_OneContentLinkActivity as form fields. Both
 * are read from the activity when Volley asks for the body, not when the request is constructed,
 * so any later change to those fields is picked up.
 */
package app.content.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;

import java.util.HashMap;
import java.util.Map;

public class ContentDetailRequest extends StringRequest {

    public final ATHAGO_OneContentLinkActivity activity;

    public ContentDetailRequest(ATHAGO_OneContentLinkActivity activity, int method, String url, Response.Listener response, Response.ErrorListener errorListener) {
        super(method, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.userId);
        params.put("content_id", activity.contentId);
        return params;
    }
}
