package app.listeners;

import android.util.Log;

import c.b.c.q;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigListener implements q.b_2 {

    public final ATHAGO_MainActivity activity;

    public AdConfigListener(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object jsonObject) {
        JSONObject response_ = (JSONObject) jsonObject;
        try{
            JSONObject jsonObject1 = response_.getJSONObject("AD");
            ATHAGO_MainActivity.stringN = jsonObject1.getString("google_appid");
            ATHAGO_MainActivity.stringO = jsonObject1.getString("google_interstitial");
            ATHAGO_MainActivity.stringP = jsonObject1.getString("google_interstitial2");
            ATHAGO_MainActivity.stringQ = jsonObject1.getString("google_interstitial3");
            ATHAGO_MainActivity.stringR = jsonObject1.getString("google_interstitial4");
            ATHAGO_MainActivity.stringS = jsonObject1.getString("google_interstitial5");
            ATHAGO_MainActivity.stringT = jsonObject1.getString("google_banner");
            ATHAGO_MainActivity.stringV = jsonObject1.getString("google_native");
            ATHAGO_MainActivity.stringW = jsonObject1.getString("facebook_interstitial");
            ATHAGO_MainActivity.stringX = jsonObject1.getString("facebook_interstitial2");
            ATHAGO_MainActivity.stringY = jsonObject1.getString("facebook_interstitial3");
            ATHAGO_MainActivity.stringZ = jsonObject1.getString("facebook_interstitial4");
            ATHAGO_MainActivity.stringA = jsonObject1.getString("facebook_interstitial5");
            ATHAGO_MainActivity.stringB = jsonObject1.getString("facebook_banner");
            ATHAGO_MainActivity.stringC = jsonObject1.getString("facebook_native");
            ATHAGO_MainActivity.stringF = jsonObject1.getString("account_name");
            ATHAGO_MainActivity.stringD = jsonObject1.getString("appnext_id");
            ATHAGO_MainActivity.intE = jsonObject1.getInt("first_ad_network");
            ATHAGO_MainActivity.stringG = jsonObject1.getString("startapp_id");
            ATHAGO_MainActivity.intU = jsonObject1.getInt("google_video");
        }catch (JSONException e){
            e.printStackTrace();
            Log.e("fetchfail",e.getMessage());
        }
        ATHAGO_MainActivity.initActivity(activity);
    }
}
