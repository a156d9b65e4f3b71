/*
 * Click handler that shows an interstitial through the AdsManager singleton. Once the ad is
 * dismissed, it starts MainActivity using the activity's shared intent.
 */
package app.listeners;

import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.activities.MainActivity;

public class OpenMainOnClick implements View.OnClickListener {

    public final ATHAGO_MainActivity activity;

    public OpenMainOnClick(ATHAGO_MainActivity aT_MainActivity) {
        activity = aT_MainActivity;
    }

    @Override
    public void onClick(View view) {
        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                // setClass changes the target of the shared intent object, so any extras already
                // on it are carried along.
                activity.intent.setClass(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(activity.intent);
            }
        });
    }
}
