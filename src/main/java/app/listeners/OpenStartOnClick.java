/*
 * Click handler that shows an interstitial through the AdsManager singleton. Once the ad is
 * dismissed, it starts ATHAGO_StartActivity using the activity's shared intent.
 */
package app.listeners;

import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_StartActivity;

public class OpenStartOnClick implements View.OnClickListener {

    public final ATHAGO_MainActivity activity;

    public OpenStartOnClick(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                // setClass changes the target of the shared intent object in place, so any extras
                // already on it are carried along.
                activity.intent.setClass(activity.getApplicationContext(), ATHAGO_StartActivity.class);
                activity.startActivity(activity.intent);
            }
        });
    }
}
