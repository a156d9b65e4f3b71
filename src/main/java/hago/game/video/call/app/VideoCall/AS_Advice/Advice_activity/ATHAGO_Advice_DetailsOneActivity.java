/*
 * Shows the details follow-up page with a banner and two native ad slots. Its fourth and eighth
 * banner images open AdviceOne and AdviceThree straight away, with no interstitial, and an
 * AdRefresher is asked to refresh on every resume.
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
import app.prefs.AdRefresher;

import hago.game.video.call.app.R;

public class ATHAGO_Advice_DetailsOneActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView freeImage, bannerFour, bannerEight;
    public AdRefresher adRefresher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_details_one);

        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadBanner(
                this,
                (LinearLayout) findViewById(R.id.banner_container));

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
        bannerEight = findViewById(R.id.imgBannerEight);

        bannerFour.setOnClickListener(this);
        bannerEight.setOnClickListener(this);

        // Built last in onCreate so that it exists before onResume, which calls refresh without a
        // guard.
        adRefresher = new AdRefresher(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Unlike the other pages, these cases call startActivity directly, so the next page
            // appears without waiting for an ad callback.
            case R.id.imgBannerFour:

                startActivity(new Intent(ATHAGO_Advice_DetailsOneActivity.this, ATHAGO_Advice_AdviceOneActivity.class));

                break;

            case R.id.imgBannerEight:

                startActivity(new Intent(ATHAGO_Advice_DetailsOneActivity.this, ATHAGO_Advice_AdviceThreeActivity.class));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again whenever the user returns, for example with Back from
        // AdviceOne or AdviceThree.
        adRefresher.refresh();
    }
}
