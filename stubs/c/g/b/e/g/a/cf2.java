// Stand-in for Google Mobile Ads internals (the initialization status, short name c.g.b.e.g.a.cf2).
package c.g.b.e.g.a;

public class cf2 {
    public cf2(ye2 settingManager) {
    }
}
