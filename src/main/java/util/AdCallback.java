package util;

import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Load result of the launch interstitial. A loaded ad is kept for the screens to show; either way
 * the start screen moves on through the callback.
 */
public final class AdCallback extends AdLoadCallback<InterstitialAd> {
    public final StartAppActivity activity;
    public final AdConsentHelper.Callback callback;

    public AdCallback(StartAppActivity activity, AdConsentHelper.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdConsentHelper.interstitialAd = ad;
        callback.onResult(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onResult(false);
    }
}
