// Stand-in for Google Mobile Ads internals (the AdListener wrapper, short name c.g.b.e.g.a.rb2).
package c.g.b.e.g.a;

import com.google.android.gms.ads.AdListener;

public class rb2 {
    public final AdListener a;

    public rb2(AdListener listener) {
        a = listener;
    }
}
