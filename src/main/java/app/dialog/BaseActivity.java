package app.dialog;

import android.app.Activity;

/**
 * A screen that shows one number: GraceClickListener2 (any kind but 0) sets value and calls
 * refresh() so that the screen is drawn again with it.
 */
public class BaseActivity extends Activity {
    public int value;

    public void refresh() {
        getWindow().getDecorView().invalidate();
    }
}
