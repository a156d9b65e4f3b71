package app.ads;

import c.g.b.e.a.o;

public class StubCallback extends o.a_2 {

    public StubCallback(AdsManager adsManager) { }

    @Override
    public void a() { }
}
