package app.content.handlers;

import c.b.c.q.a_2;
import c.b.c.q.b_2;
import c.b.c.w.k;

import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;

import java.util.HashMap;
import java.util.Map;

public class ContentDetailRequest extends k {

    public final ATHAGO_OneContentLinkActivity activity;

    public ContentDetailRequest(ATHAGO_OneContentLinkActivity activity, int method, String url, b_2 response, a_2 errorListener) {
        super(method, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> x() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.userId);
        params.put("content_id", activity.contentId);
        return params;
    }
}
