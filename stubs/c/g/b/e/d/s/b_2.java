// Stand-in for the Google Mobile Ads logger (short name c.g.b.e.d.s.b_2): writes to logcat.
package c.g.b.e.d.s;

import android.util.Log;

public class b_2 {
    public static void l2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void u2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void L2(String message) {
        Log.i("Ads", message);
    }
}
