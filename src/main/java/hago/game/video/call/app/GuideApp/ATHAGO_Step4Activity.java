/*
 * Step-four guide screen, the longest of the steps. It inflates as_step4, loads a native ad, shows
 * a non-cancelable loading dialog for 2000 ms and binds one scroll view, seven layouts and eleven
 * text views into public fields. The class only looks these views up and never changes their
 * contents.
 */
package hago.game.video.call.app.GuideApp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.AdsManager;

import androidx.appcompat.app.AppCompatActivity;

import hago.game.video.call.app.R;

public class ATHAGO_Step4Activity extends AppCompatActivity {

    public ScrollView scrollView;
    public LinearLayout linearLayout1;
    public LinearLayout linearLayout2;
    public LinearLayout linearLayout3;
    public LinearLayout linearLayout4;
    public LinearLayout linearLayout5;
    public LinearLayout linearLayout6;
    public LinearLayout linearLayout7;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public TextView textView6;
    public TextView textView7;
    public TextView textView8;
    public TextView textView9;
    public TextView textView10;
    public TextView textView11;

    private Intent intent = new Intent();

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.as_step4);
        // Uses fl_adplaceholder2 and native_ad_container2, the same ids as step three, with each
        // one resolved in as_step4.
        AdsManager.getInstance().loadNativeAdWithHide(
                ATHAGO_Step4Activity.this,
                findViewById(R.id.iv_ad_load),
                findViewById(R.id.fl_adplaceholder2),
                findViewById(R.id.native_ad_container2)
        );
        // Declared final so the anonymous Runnable can capture it; setCancelable(false) means back
        // press cannot dismiss it before the timer does.
        final Dialog dialogLoading = new Dialog(ATHAGO_Step4Activity.this);
        dialogLoading.setContentView(R.layout.dialog_loading);
        dialogLoading.setCancelable(false);
        dialogLoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoading.show();
        // new Handler() binds to the Looper of the thread running onCreate, so the dismiss runs
        // there about 2000 ms after show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoading.dismiss();
            }
        }, 2000);
        // Called after setContentView so that every findViewById in bindViews searches the
        // as_step4 hierarchy.
        bindViews();
    }

    public final void bindViews() {
        // Each of these nineteen ids must exist in as_step4 with the declared view type; a missing
        // id leaves null, and a mismatched type throws ClassCastException on assignment.
        scrollView = findViewById(R.id.vscroll1);
        linearLayout1 = findViewById(R.id.linear1);
        linearLayout2 = findViewById(R.id.linear2);
        linearLayout3 = findViewById(R.id.linear3);
        linearLayout4 = findViewById(R.id.linear4);
        linearLayout5 = findViewById(R.id.linear5);
        linearLayout6 = findViewById(R.id.linear6);
        linearLayout7 = findViewById(R.id.linear7);
        textView1 = findViewById(R.id.textview1);
        textView2 = findViewById(R.id.textview2);
        textView3 = findViewById(R.id.textview3);
        textView4 = findViewById(R.id.textview4);
        textView5 = findViewById(R.id.textview5);
        textView6 = findViewById(R.id.textview6);
        textView7 = findViewById(R.id.textview7);
        textView8 = findViewById(R.id.textview8);
        textView9 = findViewById(R.id.textview9);
        textView10 = findViewById(R.id.textview10);
        textView11 = findViewById(R.id.textview11);
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        // Only calls the superclass, so any activity results are handled as in AppCompatActivity.
        super.onActivityResult(_requestCode, _resultCode, _data);
    }
}
