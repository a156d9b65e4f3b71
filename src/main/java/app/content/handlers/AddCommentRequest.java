package app.content.handlers;

import c.b.c.q.a_2;
import c.b.c.q.b_2;
import c.b.c.w.k;

import hago.game.video.call.app.activities.ATHAGO_AddCommentActivity;

import java.util.HashMap;
import java.util.Map;

public class AddCommentRequest extends k {

    public final ATHAGO_AddCommentActivity activity;
    public final String text;
    public final String rate;

    public AddCommentRequest(ATHAGO_AddCommentActivity activity, int method, String url, b_2 response, a_2 errorListener, String text, String rate) {
        super(method, url, response, errorListener);
        this.activity = activity;
        this.text = text;
        this.rate = rate;
    }

    @Override
    public Map<String, String> x() {
        Map<String, String> params = new HashMap<>();
        params.put("comment_user_id", activity.userId);
        params.put("comment_content_id", activity.contentId);
        params.put("comment_text", text);
        params.put("comment_rate", rate);
        params.put("comment_device_type_id", "2");
        return params;
    }
}
