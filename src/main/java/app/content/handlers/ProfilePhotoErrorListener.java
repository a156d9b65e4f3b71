/*
 * Handles a failed profile photo upload by toasting the error text, hiding the wheel and
 * re-enabling the upload button so the photo can be sent again.
 */
package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;

public class ProfilePhotoErrorListener implements Response.ErrorListener {

    public final ATHAGO_UploadProfilePhotoActivity activity;

    public ProfilePhotoErrorListener(ATHAGO_UploadProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Error: " + error, Toast.LENGTH_LONG).show();
        activity.progressWheel.setVisibility(View.GONE);
        activity.uploadButton.setEnabled(true);
    }
}
