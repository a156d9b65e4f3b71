// Stand-in for Google Mobile Ads (NativeAdOptions, short name c.g.b.e.a.r.c_2) and its Builder (a_2).
package c.g.b.e.a.r;

import c.g.b.e.a.p;

public class c_2 {
    public static class a_2 {
        public p e;

        public c_2 a() {
            return new c_2();
        }
    }
}
