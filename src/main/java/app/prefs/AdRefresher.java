/*
 * Looks banner_container up on every call, so refresh must run after the content view is set;
 * loading is left to the shared AdsManager instance.
 */
package app.prefs;

import android.app.Activity;

import app.ads.AdsManager;

import hago.game.video.call.app.R;

/**
 * Requests a fresh banner into the screen's banner_container; the advice screens call refresh
 * on every resume.
 */
public class AdRefresher {

    public final Activity activity;

    public AdRefresher(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        AdsManager.getInstance().loadBanner(activity, activity.findViewById(R.id.banner_container));
    }
}
