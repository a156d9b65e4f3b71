// Stand-in for Google Mobile Ads internals (the settings client, short name c.g.b.e.g.a.td2): every call is
// accepted and does nothing.
package c.g.b.e.g.a;

import android.os.RemoteException;

public class td2 {
    public void N2(q9 adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void r7(String appId, c.g.b.e.e.b_2<?> initListener) throws RemoteException {
    }

    public void z5(sf2 requestConfiguration) throws RemoteException {
    }
}
