/*
 * Opens the app store listing for the hosting activity's own app when the view is clicked,
 * building the link from the activity's package name.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

public class RateAppOnClick implements View.OnClickListener {

    public final ATHAGO_MainActivity activity;

    public RateAppOnClick(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(viewIntent);
    }
}
