/*
 * Receives the ad configuration JSON from a Volley request and copies the fields of its "AD"
 * object into static fields of ATHAGO_MainActivity. It then hands control to
 * ATHAGO_MainActivity.initActivity. The activity continues the same way after a successful parse
 * or a JSON failure, so later code reads whatever static values were set.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigListener implements Response.Listener {

    public final ATHAGO_MainActivity activity;

    public AdConfigListener(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonObject) {
        // The cast assumes the request produced a JSONObject, which ConfigJsonRequest does; any
        // other type throws ClassCastException.
        JSONObject response_ = (JSONObject) jsonObject;
        try{
            // getString and getInt throw at the first missing key. Every assignment after that key
            // is skipped, and those fields keep their earlier values.
            JSONObject jsonObject1 = response_.getJSONObject("AD");
            ATHAGO_MainActivity.admobAppId = jsonObject1.getString("google_appid");
            ATHAGO_MainActivity.admobInterstitialId1 = jsonObject1.getString("google_interstitial");
            ATHAGO_MainActivity.admobInterstitialId2 = jsonObject1.getString("google_interstitial2");
            ATHAGO_MainActivity.admobInterstitialId3 = jsonObject1.getString("google_interstitial3");
            ATHAGO_MainActivity.admobInterstitialId4 = jsonObject1.getString("google_interstitial4");
            ATHAGO_MainActivity.admobInterstitialId5 = jsonObject1.getString("google_interstitial5");
            ATHAGO_MainActivity.admobBannerId = jsonObject1.getString("google_banner");
            ATHAGO_MainActivity.admobNativeId = jsonObject1.getString("google_native");
            ATHAGO_MainActivity.facebookInterstitialId1 = jsonObject1.getString("facebook_interstitial");
            ATHAGO_MainActivity.facebookInterstitialId2 = jsonObject1.getString("facebook_interstitial2");
            ATHAGO_MainActivity.facebookInterstitialId3 = jsonObject1.getString("facebook_interstitial3");
            ATHAGO_MainActivity.facebookInterstitialId4 = jsonObject1.getString("facebook_interstitial4");
            ATHAGO_MainActivity.facebookInterstitialId5 = jsonObject1.getString("facebook_interstitial5");
            ATHAGO_MainActivity.facebookBannerId = jsonObject1.getString("facebook_banner");
            ATHAGO_MainActivity.facebookNativeId = jsonObject1.getString("facebook_native");
            ATHAGO_MainActivity.developerId = jsonObject1.getString("account_name");
            ATHAGO_MainActivity.appnextPlacementId = jsonObject1.getString("appnext_id");
            // getInt also accepts a numeric string such as "2"; any other text throws
            // JSONException and stops the remaining assignments.
            ATHAGO_MainActivity.adNetworkMode = jsonObject1.getInt("first_ad_network");
            ATHAGO_MainActivity.startappId = jsonObject1.getString("startapp_id");
            ATHAGO_MainActivity.googleVideo = jsonObject1.getInt("google_video");
        }catch (JSONException e){
            e.printStackTrace();
            Log.e("fetchfail",e.getMessage());
        }
        // Runs after a successful parse and after a caught JSONException alike, so startup goes on
        // even when the config is incomplete.
        ATHAGO_MainActivity.initActivity(activity);
    }
}
