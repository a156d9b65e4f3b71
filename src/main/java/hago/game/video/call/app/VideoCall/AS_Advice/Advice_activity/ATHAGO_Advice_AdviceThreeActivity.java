/*
 * Shows the third advice page, which fills a banner and one native ad slot and looks up the free
 * image. It has no click handling, so it is the last stop of the paths from AdviceTwo,
 * AdviceActivity and DetailsOne.
 */
package hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;

import hago.game.video.call.app.R;

public class ATHAGO_Advice_AdviceThreeActivity extends AppCompatActivity {
    public ImageView freeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_advice_three);

        AdsManager.getInstance().loadBanner(
                this,
                (LinearLayout) findViewById(R.id.banner_container));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));

        freeImage = findViewById(R.id.imgFree);

    }
}
