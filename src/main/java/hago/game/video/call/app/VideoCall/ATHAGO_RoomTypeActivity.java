/*
 * Shows the room type chooser with four native ad slots and opens the AS_Views call screen after
 * an interstitial. roomClick is public, takes a View and is not wired up in this class. That
 * matches the signature Android needs for an android:onClick attribute in the layout.
 */
package hago.game.video.call.app.VideoCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;

public class ATHAGO_RoomTypeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_room_type);

        AdsManager.getInstance().initAds(this);

        // The four slots pair placeholder and container ids by their numeric suffix, 1 to 4.
        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder1),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container1));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder2),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container2));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder3),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container3));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder4),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container4));

    }

    /**
     * Every room option ends at the same screen. The tapped view is ignored, so no room choice is
     * put in the Intent.
     */
    public void roomClick(View view){

        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                // This ATHAGO_MainActivity is the AS_Views class imported above, not the GuideApp
                // class that StartActivity imports.
                Intent intent = new Intent(ATHAGO_RoomTypeActivity.this, ATHAGO_MainActivity.class);
                startActivity(intent);

            }
        });
    }
}
