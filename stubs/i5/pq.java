// Stand-in for the ads SDK's shrunk settings manager: a = the shared one, b = its lock, d/e = initializing/initialized, c = the SDK service, g = the status.
package i5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class pq {
    public static final String VERSION = "stand-in-0";

    private static final pq instance = new pq();

    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public Service c;
    public m7_2 g;

    public static pq a() {
        return instance;
    }

    public void c(Context context) {
        if (c == null) c = new Service();
    }

    public String b() {
        return VERSION;
    }

    // The SDK service: F0 = adapter creator, i = initialize, Q1 = hand it a wrapped object. Nothing runs behind it here.
    public static class Service {
        public h10 adapterCreator;
        public boolean initialized;

        public void F0(h10 creator) throws RemoteException {
            adapterCreator = creator;
        }

        public void i() throws RemoteException {
            initialized = true;
        }

        public void Q1(Object appId, ObjectWrapper<?> context) throws RemoteException {
        }
    }
}
