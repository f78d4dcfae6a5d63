// Stand-in for Google Mobile Ads' InterstitialAd. No ad is ever served here, so a load reports failure to its callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    // The result comes later on the main thread, as the real load does.
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(AdView.ERROR_CODE_NO_FILL, "No ad to show.")));
    }
}
