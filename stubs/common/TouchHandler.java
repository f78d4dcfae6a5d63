// Stand-in for the ads SDK's overlay touch handler: keeps a copy of the last touch it was shown.
package common;

import android.content.Context;
import android.view.MotionEvent;

public class TouchHandler {
    public final Context context;
    public String adUnit, url, tab;
    public MotionEvent lastTouch;

    public TouchHandler(Context context) {
        this.context = context;
    }

    public void onTouch(MotionEvent ev) {
        // The caller recycles its event, so a copy is kept.
        lastTouch = MotionEvent.obtain(ev);
    }
}
