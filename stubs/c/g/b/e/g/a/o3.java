// Stand-in for Google Mobile Ads internals (the native ad implementation, short name c.g.b.e.g.a.o3): c_4 is
// its icon (b the drawable). The stand-in never creates one.
package c.g.b.e.g.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class o3 extends UnifiedNativeAd {
    public Icon c_4;

    public static class Icon {
        public Drawable b;
    }
}
