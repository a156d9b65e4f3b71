/*
 * Shows the main activity's interstitial ad when run, but only if the ad exists, has finished
 * loading and has not been invalidated. In any other case it returns and shows nothing.
 */
package app.listeners2;

import com.facebook.ads.InterstitialAd;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;

public class InterstitialAdRunnable implements Runnable {
    private final ATHAGO_MainActivity activity;

    public InterstitialAdRunnable(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InterstitialAd ad = activity.interstitialAd;
        if (ad == null ||
                !ad.isAdLoaded()) {
            return;
        }
        if (activity.interstitialAd.isAdInvalidated()) {
            return;
        }
        activity.interstitialAd.show();
    }
}
