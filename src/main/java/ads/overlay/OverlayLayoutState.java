/*
 * Records where a web view sat in its parent (layout params, host context, parent and child index)
 * and then detaches it. The recorded values are enough to reinsert it at the same position, and a
 * non-ViewGroup parent aborts with OverlayException.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.AdWebView;

public final class OverlayLayoutState {

    public final ViewGroup.LayoutParams layoutParams;
    public final Context context;
    public final ViewGroup parent;
    public final int index;

    public OverlayLayoutState(AdWebView webView) throws OverlayException {
        layoutParams = webView.getLayoutParams();

        ViewParent parent = webView.getParent();
        context = webView.getHostContext();

        if (parent instanceof ViewGroup) {
            this.parent = (ViewGroup) parent;
            // The index is read before removal; after removeView, indexOfChild would return -1.
            index = this.parent.indexOfChild(webView.getView());
            this.parent.removeView(webView.getView());
            webView.setDetached(true);
        } else {
            throw new OverlayException("Could not get the parent of " +
                    "the WebView for an overlay.");
        }
    }
}
