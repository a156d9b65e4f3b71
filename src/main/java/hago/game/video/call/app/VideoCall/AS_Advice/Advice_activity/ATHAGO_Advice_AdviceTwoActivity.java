/*
 * Shows the second advice page. It prepares ads, fills a banner and one native slot, and forwards
 * a tap on the eighth banner image through an interstitial to AdviceThree.
 */
package hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;

import hago.game.video.call.app.R;

public class ATHAGO_Advice_AdviceTwoActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView freeImage, bannerEight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_advice_two);

        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadBanner(
                this,
                (LinearLayout) findViewById(R.id.banner_container));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));

        freeImage = findViewById(R.id.imgFree);
        bannerEight = findViewById(R.id.imgBannerEight);
        // The activity is its own listener, and the id check in onClick admits only bannerEight.
        bannerEight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // There are no braces, so only the following showInterstitial statement is conditional.
        if (view.getId() == R.id.imgBannerEight)

            AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                @Override
                public void onDismissed() {
                    // AdviceThree starts only from onDismissed. This page is not finished, so Back
                    // returns here.
                    startActivity(new Intent(ATHAGO_Advice_AdviceTwoActivity.this, ATHAGO_Advice_AdviceThreeActivity.class));
                }
            });
    }
}
