package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import c.b.c.q.a_2;
import c.b.c.u;

import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;

public class ProfilePhotoErrorListener implements a_2 {

    public final ATHAGO_UploadProfilePhotoActivity activity;

    public ProfilePhotoErrorListener(ATHAGO_UploadProfilePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, "Error: " + error, Toast.LENGTH_LONG).show();
        activity.progressWheel.setVisibility(View.GONE);
        activity.uploadButton.setEnabled(true);
    }
}
