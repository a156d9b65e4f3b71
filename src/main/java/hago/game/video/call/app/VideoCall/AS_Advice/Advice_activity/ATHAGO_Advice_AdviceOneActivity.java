/*
 * Shows the first advice page. After preparing ads it loads a banner and one native ad, and it
 * sends a tap on the sixth banner image through an interstitial to AdviceTwo.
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

public class ATHAGO_Advice_AdviceOneActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView freeImage, bannerSix;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_advice_one);

        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadBanner(
                this,
                (LinearLayout) findViewById(R.id.banner_container));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));


        freeImage = findViewById(R.id.imgFree);
        bannerSix = findViewById(R.id.imgBannerSix);

        // The activity listens only to bannerSix, so the id check in onClick is the only way
        // forward from this page.
        bannerSix.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // This if has no braces, so its body is just the showInterstitial statement. A line added
        // under it without braces would run on every click.
        if (view.getId() == R.id.imgBannerSix)

            AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                @Override
                public void onDismissed() {
                    // Launched from onDismissed, so AdviceTwo opens only when the interstitial
                    // callback fires. This page is not finished and stays below it on the back
                    // stack.
                    startActivity(new Intent(ATHAGO_Advice_AdviceOneActivity.this, ATHAGO_Advice_AdviceTwoActivity.class));
                }
            });
    }
}
