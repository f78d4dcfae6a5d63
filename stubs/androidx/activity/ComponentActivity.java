// Stand-in for androidx.activity.ComponentActivity: an Activity whose back dispatcher does the default back.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    // super.onBackPressed() is Activity's own handling, so subclasses that override onBackPressed
    // and call the dispatcher's onBackPressed() from it do not recurse.
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }
}
