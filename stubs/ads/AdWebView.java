// Stand-in for the ads SDK's ad WebView: a plain WebView that an overlay can detach; it never loads an ad.
package ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public boolean detached;

    public AdWebView(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public Context getHostContext() {
        return getContext();
    }

    public void setDetached(boolean detached) {
        this.detached = detached;
    }

    // Redraws the view so it shows its current state.
    public void refreshState() {
        invalidate();
    }
}
