// Stand-in for Google Mobile Ads' shrunk logger: g = info, h = error, k = warning.
package k4;

import android.util.Log;

public final class i1_2 {
    public static final String TAG = "Ads";

    public static void g(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
