// Stand-in for the Google Play services object wrapper (short name c.g.b.e.e.b_2).
package c.g.b.e.e;

public class b_2<T> {
    public b_2(T object) {
    }
}
