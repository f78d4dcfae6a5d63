// Stand-in for Google Mobile Ads' LoadAdError under its shrunk name.
package c4;

import com.google.android.gms.ads.LoadAdError;

public class k_2 extends LoadAdError {
    public k_2(int code, String message) {
        super(code, message);
    }
}
