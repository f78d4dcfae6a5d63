// Stand-in for Google Mobile Ads' AdView under its shrunk name (b = loadAd).
package c4;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class g_2 extends AdView {
    public g_2(Context context) {
        super(context);
    }

    public void b(e_2 request) {
        loadAd(request);
    }
}
