/*
 * Shows the advice information screen with one banner and one native ad. A tap on the eighth
 * banner image goes to an AdviceInfoOpenListener built with this activity, and an AdRefresher is
 * asked to refresh each time the screen resumes.
 */
package hago.game.video.call.app.VideoCall.AS_Advice.Advice_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.advice.info.AdviceInfoOpenListener;
import app.prefs.AdRefresher;

import hago.game.video.call.app.R;

public class ATHAGO_Advice_AdviceInformationActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView freeImage, bannerEight;
    public AdRefresher adRefresher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_advice_information);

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

        // Banner eight uses its own listener object, not this activity's onClick.
        bannerEight.setOnClickListener(new AdviceInfoOpenListener(this));

        // Created last in onCreate; onResume runs after onCreate and calls refresh without a null
        // check, so this assignment must stay in onCreate.
        adRefresher = new AdRefresher(this);

    }

    @Override
    public void onClick(View view) {
        // Ends the screen for any view passed in, without checking its id.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        adRefresher.refresh();
    }
}
