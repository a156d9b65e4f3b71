// Stand-in for Appnext (com.appnext.base.Appnext): nothing to set up.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
