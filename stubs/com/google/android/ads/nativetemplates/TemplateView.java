// Stand-in for the Google native ad templates' TemplateView (com.google.android.ads.nativetemplates):
// an empty frame; the ad stand-ins never deliver an ad to show in it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignores the ad; the library fills the template's views from it.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
