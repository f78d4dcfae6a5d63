// Stand-in for androidx.appcompat.app.AppCompatActivity: the delegate q() and the night mode set by e.k_2.y.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public final e.k_2 delegate = new e.k_2(this);

    public e.k_2 q() {
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 1 = light, 2 = dark (e.k_2.y): the night bit of this activity's configuration follows it.
        int mode = e.k_2.defaultNightMode;
        if (mode == 1 || mode == 2) {
            Configuration override = new Configuration();
            override.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(override);
        }
    }
}
