// Stand-in for androidx.appcompat.app.AppCompatDelegate: default night mode and the support action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    // Unspecified: the system's own night setting stays.
    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
