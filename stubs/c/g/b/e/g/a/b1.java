// Stand-in for Google Mobile Ads internals (the native options wrapper, short name c.g.b.e.g.a.b1).
package c.g.b.e.g.a;

import c.g.b.e.a.r.c_2;

public class b1 {
    public b1(c_2 options) {
    }
}
