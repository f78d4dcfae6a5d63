// Stand-in for Google Mobile Ads' InterstitialAd under its shrunk name. No ad is ever served here, so a load (a) reports failure to its callback.
package l4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import c4.e_2;

public abstract class a_2 {
    public abstract void show(Activity activity);

    // The result comes later on the main thread, as the real load does.
    public static void a(Context context, String adUnitId, e_2 request, AdLoadCallback<a_2> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(AdView.ERROR_CODE_NO_FILL, "No ad to show.")));
    }
}
