// Stand-in for Google Mobile Ads internals (the flag set, short name c.g.b.e.g.a.rg2): p2 is the
// initialization flag, on.
package c.g.b.e.g.a;

import android.content.Context;

public class rg2 {
    public static final eg2<Boolean> p2 = new eg2<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
