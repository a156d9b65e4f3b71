// Stand-in for Google Mobile Ads internals (the native ad listener wrapper, short name c.g.b.e.g.a.v3).
package c.g.b.e.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class v3 {
    public v3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
