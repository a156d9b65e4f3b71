// Stand-in for Google Mobile Ads internals (the ad loader builder factory, short name c.g.b.e.g.a.mc2).
package c.g.b.e.g.a;

import android.content.Context;

public class mc2 {
    public mc2(fc2 clientApi, Context context, String adUnitId, q9 adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new xc2();
    }
}
