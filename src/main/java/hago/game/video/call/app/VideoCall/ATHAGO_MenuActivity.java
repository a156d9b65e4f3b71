/*
 * Shows the main menu with one native ad slot and three text entries: advice, room type and text
 * chat. Each entry gets its own listener object, built with this activity.
 */
package hago.game.video.call.app.VideoCall;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.menu.OpenAdviceOnClick;
import app.menu.OpenRoomTypeOnClick;
import app.menu.OpenTextChatOnClick;
import app.ads.AdsManager;

import hago.game.video.call.app.R;

public class ATHAGO_MenuActivity extends AppCompatActivity {
    public TextView adviceText;
    public TextView videoCallText;
    public TextView chatText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_menu);

        // Ads are set up before the native load that follows.
        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));


        adviceText = findViewById(R.id.txt_advice);
        videoCallText = findViewById(R.id.txt_videocall);
        chatText = findViewById(R.id.txt_chat);

        // Each listener receives this activity as its constructor argument. What the tap does is
        // decided inside those listener classes.
        adviceText.setOnClickListener(new OpenAdviceOnClick(this));
        videoCallText.setOnClickListener(new OpenRoomTypeOnClick(this));
        chatText.setOnClickListener(new OpenTextChatOnClick(this));
    }
}
