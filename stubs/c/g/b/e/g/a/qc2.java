// Stand-in for Google Mobile Ads internals (the client registry, short name c.g.b.e.g.a.qc2): j is the
// instance, b the client api, f the feature flags (each flag reads its default).
package c.g.b.e.g.a;

public class qc2 {
    public static final qc2 j = new qc2();
    public final fc2 b = new fc2();
    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(eg2<T> flag) {
            return flag.value;
        }
    }
}
