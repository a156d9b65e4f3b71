// Stand-in for Google Mobile Ads (AdSize, short name c.g.b.e.a.e_2): l is the banner size.
package c.g.b.e.a;

public class e_2 {
    public static final e_2 l = new e_2();
}
