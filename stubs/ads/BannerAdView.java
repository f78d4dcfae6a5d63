// Stand-in for Google Mobile Ads' AdView under another name.
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class BannerAdView extends AdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
