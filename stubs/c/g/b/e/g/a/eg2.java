// Stand-in for Google Mobile Ads internals (a feature flag, short name c.g.b.e.g.a.eg2).
package c.g.b.e.g.a;

public class eg2<T> {
    public final T value;

    public eg2(T value) {
        this.value = value;
    }
}
