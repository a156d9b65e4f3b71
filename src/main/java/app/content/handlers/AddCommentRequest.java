/*
 * Builds the form body for submitting a comment. Volley calls getParams when it encodes the
 * request, so the user id and content id are read from the activity at that moment, while the text
 * and rate were fixed when the request was constructed.
 */
package app.content.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import hago.game.video.call.app.activities.ATHAGO_AddCommentActivity;

import java.util.HashMap;
import java.util.Map;

public class AddCommentRequest extends StringRequest {

    public final ATHAGO_AddCommentActivity activity;
    public final String text;
    public final String rate;

    public AddCommentRequest(ATHAGO_AddCommentActivity activity, int method, String url, Response.Listener response, Response.ErrorListener errorListener, String text, String rate) {
        super(method, url, response, errorListener);
        this.activity = activity;
        this.text = text;
        this.rate = rate;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("comment_user_id", activity.userId);
        params.put("comment_content_id", activity.contentId);
        params.put("comment_text", text);
        params.put("comment_rate", rate);
        // The same literal "2" is sent with every comment, whatever the caller passes.
        params.put("comment_device_type_id", "2");
        return params;
    }
}
