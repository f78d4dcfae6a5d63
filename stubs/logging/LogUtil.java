// Stand-in for the ads SDK's logging helper: writes to the Android log.
package logging;

import android.util.Log;

public final class LogUtil {
    public static void logMessage(String message) {
        // A null message (an exception without one) is logged as "null" rather than failing.
        Log.w("Ads", String.valueOf(message));
    }
}
