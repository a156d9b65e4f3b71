/*
 * Shows the start screen with one native ad and four controls. Rate and More open store pages at
 * once through ACTION_VIEW Intents. Start and Done each pass through an interstitial first and
 * then open the menu or the AS_Views main screen. The activity listens to all four controls and
 * picks the action by view id.
 */
package hago.game.video.call.app.VideoCall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.R;

public class ATHAGO_StartActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout rateButton, startButton, moreButton;
    public TextView doneButton;
    /**
     * Static and public, so one value is shared by every instance and any class can read or change
     * it.
     */
    public static String videoType = "video";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_activity_start);

        AdsManager.getInstance().initAds(this);

        AdsManager.getInstance().loadNativeAd(
                this,
                (FrameLayout) findViewById(R.id.fl_adplaceholder),
                (com.facebook.ads.NativeAdLayout) findViewById(R.id.native_ad_container));

        rateButton = findViewById(R.id.imgRate);
        startButton = findViewById(R.id.imgStart);
        moreButton = findViewById(R.id.imgMore);
        doneButton = findViewById(R.id.done);

        startButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgRate:
                // Builds a market URI from this app's own package name. startActivity throws
                // ActivityNotFoundException if no installed app can handle it.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rate);
                break;
            case R.id.imgMore:
                // developerId comes from the GuideApp ATHAGO_MainActivity imported above and is
                // appended to the query as is.
                Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + ATHAGO_MainActivity.developerId));
                startActivity(more);
                break;
            case R.id.imgStart:
                // Start opens the menu only after the interstitial callback, and this screen stays
                // on the back stack.
                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        Intent start = new Intent(ATHAGO_StartActivity.this, ATHAGO_MenuActivity.class);
                        startActivity(start);
                    }
                });
                break;

            // Done names the AS_Views ATHAGO_MainActivity in full, because the simple name already
            // refers to the GuideApp import.
            case R.id.done:
                AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                    @Override
                    public void onDismissed() {
                        Intent doneIntent = new Intent(ATHAGO_StartActivity.this,
                                hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity.class);
                        startActivity(doneIntent);
                    }
                });
                break;
        }
    }
}
