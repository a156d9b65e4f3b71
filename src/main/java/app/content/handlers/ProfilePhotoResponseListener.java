/*
 * Acts on the server's plain-text reply to a photo upload. An exact "Success" records the new file
 * name in the shared AppController and relaunches the app from its launch intent. Any other text
 * is shown as is, and the upload button is re-enabled for another try.
 */
package app.content.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;
import hago.game.video.call.app.utils.AppController;

public class ProfilePhotoResponseListener implements Response.Listener {

    public final ATHAGO_UploadProfilePhotoActivity activity;

    public ProfilePhotoResponseListener(ATHAGO_UploadProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseMessage = response.toString();
        if (responseMessage.equals("Success")) {
            Toast.makeText(activity, R.string.txt_your_profile_photo_has_been_changed_successfully, Toast.LENGTH_LONG).show();
            AppController sharedNameSingleton = ((AppController) activity.getApplication());
            // The name is stored on the Application object, so other screens that read
            // userImageName see the new name without a new request.
            sharedNameSingleton.userImageName = activity.uploadFileName;
            Intent intent = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
            // CLEAR_TOP removes activities above an existing instance of the launch activity, so
            // Back does not lead to the upload screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            activity.uploadButton.setEnabled(true);
        }
        activity.progressWheel.setVisibility(View.GONE);
    }
}
