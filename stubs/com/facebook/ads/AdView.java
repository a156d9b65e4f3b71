// Stand-in for Facebook Audience Network (com.facebook.ads.AdView, a banner): an empty frame that never
// holds an ad; no listener is set on it, so a load has nobody to answer.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
