// Stand-in for Firebase Crashlytics' logger: writes to the Android log under its tag.
package app.services;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}
