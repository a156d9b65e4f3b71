/*
 * Shows the details hub: one banner, two native ad slots, a blinking join/download text and three
 * banner images. Each image tap shows an interstitial and, once it is dismissed, opens DetailsOne
 * (banner two), AdviceInformation (banner four) or the AdviceActivity hub (banner eight). This
 * screen therefore leads into both the detail pages and the advice pages.
 */
package hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;

import hago.game.video.call.app.R;

public class ATHAGO_Advice_DetailsActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView freeImage, bannerFour, bannerTwo, bannerEight;
    public TextView joinDownloadText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_details);

        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadBanner(
                this,
                (LinearLayout) findViewById(R.id.banner_container));

        // The two native calls pair fl_adplaceholder with native_ad_container and
        // fl_adplaceholder2 with native_ad_container2. The casts require those exact view types in
        // the layout.
        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder2),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container2));


        freeImage = findViewById(R.id.imgFree);
        bannerFour = findViewById(R.id.imgBannerFour);
        bannerTwo = findViewById(R.id.imgBannerTwo);
        bannerEight = findViewById(R.id.imgBannerEight);
        joinDownloadText = findViewById(R.id.txtJoinDownload);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        // The animation is loaded from resources and applied to the text view alone, starting
        // immediately.
        joinDownloadText.startAnimation(animation);

        // All three images share this activity as listener, and onClick tells them apart by id.
        bannerFour.setOnClickListener(this);
        bannerTwo.setOnClickListener(this);
        bannerEight.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The cases are listed as two, four, eight. Switch matching does not depend on that
            // order.
            case R.id.imgBannerTwo:

                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        // Banner two leads to DetailsOne, whose own banner taps open pages without
                        // an interstitial.
                        startActivity(new Intent(ATHAGO_Advice_DetailsActivity.this, ATHAGO_Advice_DetailsOneActivity.class));
                    }
                });

                break;
            case R.id.imgBannerFour:

                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        // Banner four opens AdviceInformation; banner eight below opens Advice.
                        startActivity(new Intent(ATHAGO_Advice_DetailsActivity.this, ATHAGO_Advice_AdviceInformationActivity.class));
                    }
                });

                break;

            case R.id.imgBannerEight:

                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(new Intent(ATHAGO_Advice_DetailsActivity.this, ATHAGO_Advice_AdviceActivity.class));
                    }
                });

                break;
        }
    }
}
