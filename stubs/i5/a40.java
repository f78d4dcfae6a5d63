// Stand-in for the ads SDK's shrunk native-ad listener wrapper: holds the listener a loaded native ad would go to.
package i5;

import com.google.android.gms.ads.nativead.NativeAd;

public class a40 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public a40(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
