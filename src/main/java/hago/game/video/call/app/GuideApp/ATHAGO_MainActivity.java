/*
 * Start screen that shows a non-cancelable loading dialog and binds the main views. If a network
 * is active, it posts a Volley request to a URL built from a decrypted string plus categoryId,
 * with the response going to AdConfigListener and errors to VolleyErrorListener. Without a network
 * it shows a non-cancelable alert whose OK button goes to ExitDialogListener. The static
 * initActivity starts ads, schedules DismissRunnable after 2000 ms and wires the three buttons. It
 * needs loadContent to have run first, because it reads playButton, videoCallButton and
 * rateButton.
 */
package hago.game.video.call.app.GuideApp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.KeyHashCrypto;
import app.listeners.AdConfigListener;
import app.listeners.ConfigJsonRequest;
import app.listeners.DismissRunnable;
import app.listeners.ExitDialogListener;
import app.listeners.OpenMainOnClick;
import app.listeners.OpenStartOnClick;
import app.listeners.RateAppOnClick;
import app.listeners.VolleyErrorListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.NativeAdLayout;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

public class ATHAGO_MainActivity extends AppCompatActivity {


    /**
     * Public statics hold one value per process, shared by every instance. Until assigned they
     * keep these defaults, including adNetworkMode 0 and googleVideo 2.
     */
    public static String facebookInterstitialId5 = "";
    public static String facebookBannerId = "";
    public static String facebookNativeId = "";
    public static String appnextPlacementId = "";

    public static int adNetworkMode = 0;
    public static String developerId = "";
    public static String startappId = "";

    public static String admobAppId = "";
    public static String admobInterstitialId1 = "";
    public static String admobInterstitialId2 = "";

    public static String admobInterstitialId3 = "";
    public static String admobInterstitialId4 = "";
    public static String admobInterstitialId5 = "";
    public static String admobBannerId = "";

    public static int googleVideo = 2;
    public static String admobNativeId = "";
    public static String facebookInterstitialId1 = "";

    public static String facebookInterstitialId2 = "";
    public static String facebookInterstitialId3 = "";
    public static String facebookInterstitialId4 = "";

    public Intent intent = new Intent();
    public TextView titleText;
    public Button playButton;
    public Button videoCallButton;
    public Button rateButton;
    public TextView subtitleText;
    public ImageView mainImage;
    public LinearLayout linearLayout1;
    public Dialog loadingDialog;

    /**
     * Appended after the decrypted base in loadContent, so it forms the tail of the requested URL
     * before the substring removals.
     */
    public String categoryId = "224";
    public String url = "";



    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.as_main);
        // getSupportActionBar returns null when the theme has no action bar, and this line would
        // then throw.
        getSupportActionBar().hide();

        // Kept in a field so it can be dismissed from outside onCreate; because it is
        // non-cancelable, back press will not close it.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();

        AppController.init();

        // Runs after setContentView so that the findViewById lookups in loadContent resolve
        // against as_main.
        loadContent();
    }

    public final void loadContent() {
        linearLayout1 = findViewById(R.id.linear1);
        subtitleText = findViewById(R.id.textview2);
        titleText = findViewById(R.id.textview1);
        mainImage = findViewById(R.id.imageview1);
        playButton = findViewById(R.id.btn_play);
        videoCallButton = findViewById(R.id.btn_videocall);
        rateButton = findViewById(R.id.btn_rate);

        // If decryptHex throws, the exception is printed and url keeps its earlier value;
        // categoryId is not appended on that path.
        try {
            url = KeyHashCrypto.decryptHex(this, "1C0A1E428BB6BE194D0AC9690851CF72D5A2F48C10ADFDBA9FB73167C76B5042C6F6273C795272A6E72C8EF946FB1B2264C38F96077FA84FA197AE168E55D61DD5CA8673ACF669360889A92BC47BE5CD") + categoryId;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // replace removes every occurrence, not just a prefix, so for example a/myapp/b becomes
        // a/b.
        url = url.replace("myapp/", "");
        url = url.replace("MoreApp", "");

        // getActiveNetworkInfo returns null when no network is active, and the null check treats
        // that case as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            ConfigJsonRequest jsonRequest = new ConfigJsonRequest(this, Request.Method.POST, url, null,
                    new AdConfigListener(this), new VolleyErrorListener(this));
            // A new request queue is created on each call. Volley delivers the outcome on the main
            // thread to the listeners, each of which is given this activity.
            Volley.newRequestQueue(this).add(jsonRequest);
        } else {
            // Failures while building or showing the alert are caught and ignored, so loadContent
            // returns normally either way.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(ATHAGO_MainActivity.this);
                builder.setTitle("No internet Connection");
                builder.setMessage("Please turn on internet connection to continue");
                builder.setPositiveButton("OK", new ExitDialogListener(this));
                builder.setCancelable(false);
                builder.create().show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static and public, taking the activity explicitly; if loadContent has not set the three
     * button fields, setOnClickListener throws NullPointerException.
     */
    public static void initActivity(ATHAGO_MainActivity activity) {
        AdsManager.getInstance().initAds(activity);
        AdsManager.getInstance().loadNativeAdWithHide(
                activity,
                (ImageView) activity.findViewById(R.id.iv_ad_load),
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder2),
                (NativeAdLayout) activity.findViewById(R.id.native_ad_containers2)
        );
        // new Handler() takes the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread; the runnable fires about 2000 ms later.
        new Handler().postDelayed(new DismissRunnable(activity), 2000);
        activity.playButton.setOnClickListener(
            new OpenMainOnClick(activity)
        );
        activity.videoCallButton.setOnClickListener(
            new OpenStartOnClick(activity)
        );
        activity.rateButton.setOnClickListener(
            new RateAppOnClick(activity)
        );
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
    }
}
