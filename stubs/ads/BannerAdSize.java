// Stand-in for Google Mobile Ads' AdSize under another name (forWidth = the adaptive banner size for a width in dp).
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class BannerAdSize extends AdSize {
    public BannerAdSize(int width, int height) {
        super(width, height);
    }

    public static BannerAdSize forWidth(Context context, int width) {
        return new BannerAdSize(width, BANNER_HEIGHT);
    }
}
