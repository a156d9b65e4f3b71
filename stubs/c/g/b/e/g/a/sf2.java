// Stand-in for Google Mobile Ads internals (the request configuration parcel, short name c.g.b.e.g.a.sf2).
package c.g.b.e.g.a;

import com.google.android.gms.ads.RequestConfiguration;

public class sf2 {
    public sf2(RequestConfiguration requestConfiguration) {
    }
}
