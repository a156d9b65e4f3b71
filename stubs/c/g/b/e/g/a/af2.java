// Stand-in for Google Mobile Ads internals (the initialization listener, short name c.g.b.e.g.a.af2).
package c.g.b.e.g.a;

import android.content.Context;

public class af2 {
    public af2(ye2 settingManager, Context context) {
    }
}
