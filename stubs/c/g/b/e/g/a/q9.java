// Stand-in for Google Mobile Ads internals (the adapter creator, short name c.g.b.e.g.a.q9).
package c.g.b.e.g.a;

public class q9 {
}
