/*
 * Runs the advice hub screen. It prepares the ad manager, fills one banner and two native ad slots
 * from the layout, and starts the join/download text blinking. Taps on three banner images pass
 * through an interstitial and then open the first, second or third advice page. The activity is
 * the single click listener for all three images, so onClick chooses the destination by view id.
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

public class ATHAGO_Advice_AdviceActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView freeImage, bannerFive, bannerSix, bannerEight;
    public TextView joinDownloadText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_advice);

        // initAds is called ahead of every banner and native load in this method; keep that order
        // when adding more ad requests.
        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadBanner(
                this,
                (LinearLayout) findViewById(R.id.banner_container));

        // Each native slot pairs a FrameLayout placeholder with a NativeAdLayout container. Here
        // it is fl_adplaceholder with native_ad_container, and the call below uses the pair ending
        // in 2. The casts throw ClassCastException if the layout declares other view types for
        // these ids.
        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));


        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder2),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container2));


        freeImage = findViewById(R.id.imgFree);
        bannerFive = findViewById(R.id.imgBannerFive);
        bannerSix = findViewById(R.id.imgBannerSix);
        bannerEight = findViewById(R.id.imgBannerEight);
        joinDownloadText = findViewById(R.id.txtJoinDownload);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        // The blink starts as soon as the screen is built and runs on the text view only.
        joinDownloadText.startAnimation(animation);

        // Only these three images are registered, so only their ids can reach the cases in
        // onClick.
        bannerFive.setOnClickListener(this);
        bannerSix.setOnClickListener(this);
        bannerEight.setOnClickListener(this);




    }

    @Override
    public void onClick(View view) {
        // Each handled tap starts its screen only in onDismissed, so the next advice screen
        // opens after the interstitial closes.
        switch (view.getId()){
            // Banner five leads to AdviceOne.
            case R.id.imgBannerFive:

                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(new Intent(ATHAGO_Advice_AdviceActivity.this, ATHAGO_Advice_AdviceOneActivity.class));
                    }
                });

                break;

            case R.id.imgBannerSix:

                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        // Banner six opens AdviceTwo, as banner six does on AdviceOne.
                        startActivity(new Intent(ATHAGO_Advice_AdviceActivity.this, ATHAGO_Advice_AdviceTwoActivity.class));
                    }
                });

                break;

            // Banner eight leads to AdviceThree, the same page that banner eight opens on
            // AdviceTwo. A view id that matches no case falls through the switch and does nothing.
            case R.id.imgBannerEight:

                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        startActivity(new Intent(ATHAGO_Advice_AdviceActivity.this, ATHAGO_Advice_AdviceThreeActivity.class));
                    }
                });

                break;
        }
    }
}
