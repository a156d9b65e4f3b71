// Stand-in for Google Mobile Ads (RequestConfiguration, short name c.g.b.e.a.m): -1 means unset.
package c.g.b.e.a;

public class m {
    public int a = -1;
    public int b = -1;
}
