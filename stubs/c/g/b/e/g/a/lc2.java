// Stand-in for Google Mobile Ads internals (the settings client factory, short name c.g.b.e.g.a.lc2).
package c.g.b.e.g.a;

import android.content.Context;

public class lc2 {
    public lc2(fc2 clientApi, Context context) {
    }

    public Object b(Context context, boolean remote) {
        return new td2();
    }
}
