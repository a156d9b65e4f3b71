/*
 * Lets the user pick a gallery image from the profile screen, but only after the dialog's checkbox
 * is ticked. When it is ticked, the dialog closes and a chooser opens for any image type. When it
 * is not ticked, a toast appears and the dialog stays open.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ProfileActivity;

public class ProfileGalleryPickListener implements View.OnClickListener {
    public final ATHAGO_ProfileActivity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public ProfileGalleryPickListener(ATHAGO_ProfileActivity activity, CheckBox checkBox, AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.checkBox.isChecked()) {
            this.dialog.dismiss();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 is what the activity's result callback receives when the picked image
            // comes back.
            this.activity.startActivityForResult(
                    Intent.createChooser(intent, this.activity.getString(R.string.select_gallery)),
                    1);
        } else {
            // This branch leaves the dialog open so the user can tick the box and try again.
            Toast.makeText(this.activity, this.activity.getString(R.string.risk_deletaccount), Toast.LENGTH_SHORT).show();
        }
    }
}
