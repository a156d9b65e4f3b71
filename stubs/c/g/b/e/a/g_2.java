// Stand-in for Google Mobile Ads (banner AdView, short name c.g.b.e.a.g_2): holds no ad; a load is
// answered with no fill (error 3) on the main thread.
package c.g.b.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    private b_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void b(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(3);
            }
        });
    }
}
