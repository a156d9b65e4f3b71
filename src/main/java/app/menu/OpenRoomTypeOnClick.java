/*
 * Menu click handler that sets the shared video mode to "video" and shows an interstitial. After
 * the ad is dismissed, it opens ATHAGO_RoomTypeActivity.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.VideoCall.ATHAGO_MenuActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_RoomTypeActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_StartActivity;

public class OpenRoomTypeOnClick implements View.OnClickListener {

    public final ATHAGO_MenuActivity menuActivity;

    public OpenRoomTypeOnClick(ATHAGO_MenuActivity aT_MenuActivity) {
        menuActivity = aT_MenuActivity;
    }

    @Override
    public void onClick(View view) {
        // The mode is set before the ad shows, so the static value is already "video" even if the
        // room type screen never opens.
        ATHAGO_StartActivity.videoType = "video";
        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                Intent intent = new Intent(menuActivity,ATHAGO_RoomTypeActivity.class);
                menuActivity.startActivity(intent);
            }
        });
    }
}
