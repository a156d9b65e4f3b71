// Stand-in for Google Mobile Ads (VideoOptions, short name c.g.b.e.a.p) and its Builder (a_2).
package c.g.b.e.a;

public class p {
    public static class a_2 {
        public boolean a;

        public p a() {
            return new p();
        }
    }
}
