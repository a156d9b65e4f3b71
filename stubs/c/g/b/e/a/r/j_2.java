// Stand-in for Google Mobile Ads (UnifiedNativeAd, short name c.g.b.e.a.r.j_2): a() advertiser,
// b() body, c() call to action, d() headline, e() star rating, g() video controller; a_2 is its
// loaded listener. The stand-in never delivers one.
package c.g.b.e.a.r;

import c.g.b.e.a.o;

public abstract class j_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract o g();

    public interface a_2 {
        void a(j_2 ad);
    }
}
