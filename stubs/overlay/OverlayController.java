// Stand-in for the ads SDK's overlay controller: holds the overlay view until released.
package overlay;

import android.view.View;
import android.view.ViewGroup;

public class OverlayController {
    public View view;

    public OverlayController(View view) {
        this.view = view;
    }

    // Takes the view out of its parent and lets go of it.
    public void release() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
