/*
 * Step-one guide screen: inflates as_step1, asks AdsManager to load a native ad into three of its
 * views, then calls initViews, whose body is empty.
 */
package hago.game.video.call.app.GuideApp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import app.ads.AdsManager;

import androidx.appcompat.app.AppCompatActivity;

import hago.game.video.call.app.R;

public class ATHAGO_Step1Activity extends AppCompatActivity {

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.as_step1);
        AdsManager adsManager = AdsManager.getInstance();
        // The views are looked up after setContentView, so ids missing from as_step1 reach the ad
        // manager as null.
        adsManager.loadNativeAdWithHide(
                this,
                this.findViewById(R.id.iv_ad_load),
                this.findViewById(R.id.fl_adplaceholder),
                this.findViewById(R.id.native_ad_container)
        );
        initViews();
    }

    public final void initViews() {

    }

    /**
     * Defers entirely to the superclass.
     */
    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
    }
}
