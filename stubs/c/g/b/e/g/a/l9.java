// Stand-in for Google Mobile Ads internals (the adapter set-up, short name c.g.b.e.g.a.l9): b is the instance.
package c.g.b.e.g.a;

import android.content.Context;

public class l9 {
    public static l9 b;

    public void b(Context context, String appId) {
    }
}
