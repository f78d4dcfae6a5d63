package util;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The ads the screens share: the interstitial loaded at launch and the native ad of the main
 * screen's exit dialog.
 */
public class AdConsentHelper {
    public static NativeAd nativeAd;
    public static InterstitialAd interstitialAd;
    // Set once the launch interstitial is asked for, so a second start screen does not ask again.
    public static boolean interstitialRequested;

    public interface Callback {
        void onResult(boolean canRequestAds);
    }

    /**
     * Shows the cached interstitial, if any. It is spent once shown.
     */
    public static void handleInterstitial(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            interstitialAd = null;
            ad.show(activity);
        }
    }

    /**
     * Drops the cached ads when the main screen goes, so the next launch asks for a new
     * interstitial.
     */
    public static void release() {
        nativeAd = null;
        interstitialAd = null;
        interstitialRequested = false;
    }
}
