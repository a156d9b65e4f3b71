package app.content.handlers;

import c.b.c.q.a_2;
import c.b.c.q.b_2;
import c.b.c.w.k;

import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;

import java.util.HashMap;
import java.util.Map;

public class ProfilePhotoUploadRequest extends k {

    public final ATHAGO_UploadProfilePhotoActivity activity;

    public ProfilePhotoUploadRequest(ATHAGO_UploadProfilePhotoActivity activity, int method, String url, b_2 response, a_2 errorListener) {
        super(method, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> x() {
        Map<String, String> params = new HashMap<>();
        params.put("coded_image", activity.encodedImage);
        params.put("user_id", activity.userId);
        params.put("img_name", activity.uploadFileName);
        params.put("old_user_image", activity.photoName);
        return params;
    }
}
