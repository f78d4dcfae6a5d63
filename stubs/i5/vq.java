// Stand-in for the ads SDK's shrunk ad loader (R1 = load). No ad is ever served here, and the native listener has no failure callback, so a load ends without a call.
package i5;

import android.os.RemoteException;

public class vq {
    public final wq loader;

    public vq(wq loader) {
        this.loader = loader;
    }

    public void R1(Object request) throws RemoteException {
    }
}
