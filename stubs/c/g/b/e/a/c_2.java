// Stand-in for Google Mobile Ads (AdLoader, short name c.g.b.e.a.c_2): a load is answered with
// no fill (error 3) on the main thread through the AdListener the builder was given.
package c.g.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.e.g.a.xc2;

public class c_2 {
    private final xc2 builder;

    public c_2(Context context, xc2 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adListener != null) {
                builder.adListener.c(3);
            }
        });
    }
}
