// Stand-in for the Google native ad templates' TemplateView (com.google.android.ads.nativetemplates):
// an empty frame; the ad stand-ins never deliver an ad to show in it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.g.b.a.a.a_2;
import c.g.b.e.a.r.j_2;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
    }

    public void setNativeAd(j_2 ad) {
    }
}
