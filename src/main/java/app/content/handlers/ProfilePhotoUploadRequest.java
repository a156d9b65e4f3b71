/*
 * Posts a profile photo as form fields: the encoded image, the user id, the new file name and the
 * previous photo name. All are read from ATHAGO_UploadProfilePhotoActivity when Volley builds the
 * body, so encodedImage and uploadFileName must be set before the request is sent.
 */
package app.content.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;

import java.util.HashMap;
import java.util.Map;

public class ProfilePhotoUploadRequest extends StringRequest {

    public final ATHAGO_UploadProfilePhotoActivity activity;

    public ProfilePhotoUploadRequest(ATHAGO_UploadProfilePhotoActivity activity, int method, String url, Response.Listener response, Response.ErrorListener errorListener) {
        super(method, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("coded_image", activity.encodedImage);
        params.put("user_id", activity.userId);
        params.put("img_name", activity.uploadFileName);
        params.put("old_user_image", activity.oldPhotoName);
        return params;
    }
}
