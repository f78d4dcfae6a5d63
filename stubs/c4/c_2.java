// Stand-in for Google Mobile Ads' AdListener under its shrunk name: c = failed to load, with the error under its shrunk type.
package c4;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 extends AdListener {
    public void c(k_2 error) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(new k_2(error.code, error.message));
    }
}
