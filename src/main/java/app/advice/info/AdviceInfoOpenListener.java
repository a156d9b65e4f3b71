/*
 * Opens the advice screen from the advice information screen once an interstitial ad closes. The
 * click only asks AdsManager to show the ad and hands it a callback. The screen change and the
 * closing of the current activity both happen inside that callback.
 */
package app.advice.info;

import android.content.Intent;
import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity.ATHAGO_Advice_AdviceActivity;
import hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity.ATHAGO_Advice_AdviceInformationActivity;

public class AdviceInfoOpenListener implements View.OnClickListener {
    public final ATHAGO_Advice_AdviceInformationActivity activity;

    public AdviceInfoOpenListener(ATHAGO_Advice_AdviceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                // The intent is built from the stored activity. Calling finish after startActivity
                // drops the information screen, so going back skips it.
                Intent intent = new Intent(activity, ATHAGO_Advice_AdviceActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
