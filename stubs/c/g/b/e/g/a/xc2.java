// Stand-in for Google Mobile Ads internals (the ad loader builder, short name c.g.b.e.g.a.xc2): t3 native
// listener, W4 native options, z1 AdListener (kept for the loader's no-fill answer), E5 build.
package c.g.b.e.g.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class xc2 {
    public AdListener adListener;

    public void t3(v3 listener) throws RemoteException {
    }

    public void W4(b1 options) throws RemoteException {
    }

    public void z1(rb2 listener) throws RemoteException {
        adListener = listener.a;
    }

    public xc2 E5() throws RemoteException {
        return this;
    }
}
