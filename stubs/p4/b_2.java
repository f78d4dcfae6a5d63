// Stand-in for Google Mobile Ads' NativeAd under its shrunk name; c_2 is its OnNativeAdLoadedListener (b = loaded).
package p4;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
    public interface c_2 {
        void b(b_2 ad);
    }
}
