/*
 * Menu click handler that sets the shared video mode to "text" and shows an interstitial. After
 * the ad is dismissed, it opens the ATHAGO_MainActivity from the AS_Views package.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_MenuActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_StartActivity;

public class OpenTextChatOnClick implements View.OnClickListener {

    public final ATHAGO_MenuActivity menuActivity;

    public OpenTextChatOnClick(ATHAGO_MenuActivity aT_MenuActivity) {
        menuActivity = aT_MenuActivity;
    }

    @Override
    public void onClick(View view) {
        // The mode is set before the ad shows, so the static value is already "text" even if the
        // chat screen never opens.
        ATHAGO_StartActivity.videoType = "text";
        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                Intent intent = new Intent(menuActivity,ATHAGO_MainActivity.class);
                menuActivity.startActivity(intent);
            }
        });
    }
}
