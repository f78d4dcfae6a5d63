package ads.overlay;

import android.app.Activity;

import ads.AdWebView;

/**
 * An ad overlay shown in an activity: its WebView (null until one is attached) and the options that
 * BackgroundLoadTask builds the window background from.
 */
public final class AdOverlay {

    public final Activity activity;

    public final Info info;

    public AdWebView webView;

    public AdOverlay(Activity activity, Info info) {
        this.activity = activity;
        this.info = info;
    }

    public static final class Info {
        public final Options options;

        public Info(Options options) {
            this.options = options;
        }
    }

    /**
     * backgroundKey names the cached bitmap in AdServices' bitmap store; dimAmount runs from 0 to 1.
     */
    public static final class Options {
        public final Object backgroundKey;
        public final boolean blurEnabled;
        public final float dimAmount;

        public Options(Object backgroundKey, boolean blurEnabled, float dimAmount) {
            this.backgroundKey = backgroundKey;
            this.blurEnabled = blurEnabled;
            this.dimAmount = dimAmount;
        }
    }
}
