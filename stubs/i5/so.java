// Stand-in for the ads SDK's shrunk native ad loader builder: m1 = listener, z3 = options, b = build.
package i5;

import android.os.RemoteException;

public class so {
    public final String adUnitId;
    public a40 listener;
    public gu options;

    public so(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void m1(a40 listener) throws RemoteException {
        this.listener = listener;
    }

    public void z3(gu options) throws RemoteException {
        this.options = options;
    }

    public vq b() throws RemoteException {
        return new vq(new wq());
    }
}
