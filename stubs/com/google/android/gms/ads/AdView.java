// Stand-in for Google Mobile Ads' AdView: an empty banner frame. No ad is ever served here, so every load reports failure to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    // "No fill": the request went through but there is no ad to show.
    public static final int ERROR_CODE_NO_FILL = 3;

    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // The result comes later on the main thread, as the real load does.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show."));
            }
        });
    }

    // A destroyed banner tells nobody of a load still pending.
    public void destroy() {
        adListener = null;
    }
}
