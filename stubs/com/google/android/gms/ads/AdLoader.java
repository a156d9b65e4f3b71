// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): a load is answered with
// no fill (error 3) on the main thread through the AdListener the builder was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.e.g.a.xc2;

public class AdLoader {
    private final xc2 builder;

    public AdLoader(Context context, xc2 builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(3);
            }
        });
    }
}
