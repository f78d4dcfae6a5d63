/*
 * A RelativeLayout that feeds every intercepted touch to a TouchHandler, configured with the ad
 * unit, url and tab, until consumed is set.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import common.TouchHandler;

public final class OverlayAdView extends RelativeLayout {

    public final TouchHandler adView;

    public boolean consumed;

    public OverlayAdView(Context context, String adUnit, String url, String tab) {
        super(context);

        adView = new TouchHandler(context);
        adView.adUnit = adUnit;

        adView.url = url;
        adView.tab = tab;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!consumed) adView.onTouch(ev);

        // Returning false never steals the gesture, so children still receive every touch.
        return false;
    }
}
