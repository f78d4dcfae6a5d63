// Stand-in for androidx AppCompatDelegate (obfuscated e.k_2): default night mode and the support action bar.
package e;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class k_2 {
    // -100 = unspecified: the system's own night setting stays.
    public static int defaultNightMode = -100;

    public final Activity activity;

    public k_2(Activity activity) {
        this.activity = activity;
    }

    public static void y(int mode) {
        defaultNightMode = mode;
    }

    public void z(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
