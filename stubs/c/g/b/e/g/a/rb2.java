// Stand-in for Google Mobile Ads internals (the AdListener wrapper, short name c.g.b.e.g.a.rb2).
package c.g.b.e.g.a;

import c.g.b.e.a.b_2;

public class rb2 {
    public final b_2 a;

    public rb2(b_2 listener) {
        a = listener;
    }
}
