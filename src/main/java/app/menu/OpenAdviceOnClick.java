/*
 * Menu click handler that shows an interstitial through AdsManager. After the ad is dismissed, it
 * opens ATHAGO_Advice_DetailsActivity from the menu activity.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity.ATHAGO_Advice_DetailsActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_MenuActivity;

public class OpenAdviceOnClick implements View.OnClickListener {

    public final ATHAGO_MenuActivity menuActivity;

    public OpenAdviceOnClick(ATHAGO_MenuActivity aT_MenuActivity) {
        menuActivity = aT_MenuActivity;
    }

    @Override
    public void onClick(View view) {
        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                // A new intent is built on every click, so nothing carries over from earlier
                // clicks.
                Intent intent = new Intent(menuActivity, ATHAGO_Advice_DetailsActivity.class);
                menuActivity.startActivity(intent);
            }
        });
    }
}
