// Stand-in for Google Mobile Ads (AdListener, short name c.g.b.e.a.b_2): c(int) failed to load,
// f() loaded, g() opened, b() closed.
package c.g.b.e.a;

public abstract class b_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void f() {
    }

    public void g() {
    }
}
