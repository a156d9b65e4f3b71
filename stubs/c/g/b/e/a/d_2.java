// Stand-in for Google Mobile Ads (AdRequest, short name c.g.b.e.a.d_2) and its Builder (a_2).
package c.g.b.e.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
