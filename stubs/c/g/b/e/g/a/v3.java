// Stand-in for Google Mobile Ads internals (the native ad listener wrapper, short name c.g.b.e.g.a.v3).
package c.g.b.e.g.a;

import c.g.b.e.a.r.j_2;

public class v3 {
    public v3(j_2.a_2 listener) {
    }
}
