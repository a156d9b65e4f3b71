// Stand-in for Google Mobile Ads (VideoController, short name c.g.b.e.a.o): a is its lock, b_4 its
// video (null: no video); a_2 is VideoLifecycleCallbacks.
package c.g.b.e.a;

public class o {
    public final Object a = new Object();
    public Object b_4;

    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
