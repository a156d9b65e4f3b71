// Stand-in for Appnext (com.appnext.ads.interstitial.Interstitial): never loaded; a load is
// answered with a no-ads error on the main thread.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private OnAdError errorCallback;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
    }

    /**
     * Unlike Appnext, which requests an ad over the network, this loadAd only posts a "No Ads"
     * error.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCallback != null) {
                errorCallback.adError("No Ads");
            }
        });
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        errorCallback = callback;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
