// Stand-in for Google Mobile Ads' AdRequest under another name; AdRequestBuilder is its Builder.
package ads;

import com.google.android.gms.ads.AdRequest;

public class BannerAdRequest extends AdRequest {
    public BannerAdRequest(AdRequestBuilder builder) {
        super(builder);
    }

    public static class AdRequestBuilder extends AdRequest.Builder {
    }
}
