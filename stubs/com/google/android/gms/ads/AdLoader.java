// Stand-in for Google Mobile Ads' AdLoader for native ads. No ad is ever served here, so the native listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        listener = builder.listener;
    }

    // Only a loaded ad would be reported, and none is; the builder sets no failure listener.
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public final String adUnitId;
        public NativeAd.OnNativeAdLoadedListener listener;
        public NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
