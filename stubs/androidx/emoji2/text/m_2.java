// Stand-in for the ads SDK's shrunk error reporter that landed under this name: h logs a failure with its error code and where it happened.
package androidx.emoji2.text;

import android.util.Log;

public final class m_2 {
    public static void h(int code, Throwable error, String where) {
        Log.w("Ads", where + " failed with error code " + code, error);
    }
}
