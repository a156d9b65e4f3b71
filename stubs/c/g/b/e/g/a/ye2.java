// Stand-in for Google Mobile Ads internals (the settings manager, short name c.g.b.e.g.a.ye2): b() is the
// instance, f its lock, a the set-up client (null until set up), c_4 the request configuration.
package c.g.b.e.g.a;

import com.google.android.gms.ads.RequestConfiguration;

public class ye2 {
    public static final Object f = new Object();
    private static final ye2 instance = new ye2();
    public td2 a;
    public final RequestConfiguration c_4 = new RequestConfiguration();
    public cf2 d;

    public static ye2 b() {
        return instance;
    }

    /** The SDK version string. */
    public String a() {
        return "0";
    }
}
