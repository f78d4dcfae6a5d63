// Stand-in for androidx.appcompat.app.AppCompatActivity: its delegate, and the default night mode applied to the screen.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);

    public AppCompatDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The night bit of this activity's configuration follows the default night mode, when one is set.
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_NO || mode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration override = new Configuration();
            override.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (mode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(override);
        }
    }
}
