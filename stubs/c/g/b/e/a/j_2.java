// Stand-in for Google Mobile Ads (InterstitialAd, short name c.g.b.e.a.j_2): never loaded (a()
// is false); a load is answered with no fill (error 3) on the main thread.
package c.g.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j_2 {
    public String adUnitId;
    private b_2 listener;

    public j_2(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void b(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(3);
            }
        });
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
