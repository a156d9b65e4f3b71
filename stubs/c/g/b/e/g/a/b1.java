// Stand-in for Google Mobile Ads internals (the native options wrapper, short name c.g.b.e.g.a.b1).
package c.g.b.e.g.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class b1 {
    public b1(NativeAdOptions options) {
    }
}
