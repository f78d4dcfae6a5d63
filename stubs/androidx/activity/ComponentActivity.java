// Stand-in for androidx.activity.ComponentActivity: an Activity whose back dispatcher u does the default back.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    // super.onBackPressed() is Activity's own handling, so subclasses that override onBackPressed
    // and call u.b() from it do not recurse.
    public final OnBackPressedDispatcher u = new OnBackPressedDispatcher(() -> super.onBackPressed());
}
