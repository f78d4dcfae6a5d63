package util;

import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import l4.a_2;

/**
 * Load result of the launch interstitial. A loaded ad is kept for the screens to show; either way
 * the start screen moves on through the callback.
 */
public final class AdCallback extends AdLoadCallback<a_2> {
    public final StartAppActivity activity;
    public final AdConsentHelper.Callback callback;

    public AdCallback(StartAppActivity activity, AdConsentHelper.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        AdConsentHelper.interstitialAd = ad;
        callback.onResult(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onResult(false);
    }
}
