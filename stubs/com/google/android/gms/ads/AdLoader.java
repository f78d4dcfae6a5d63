// Stand-in for Google Mobile Ads' AdLoader for native ads. No ad is ever served here, so the native listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import i5.fn;
import i5.vq;

public class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener listener;
    // As the SDK builds it (shrunk names): a = request mapper, b = context, c = the loader.
    public final fn a;
    public final Context b;
    public final vq c;

    public AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        listener = builder.listener;
        a = null;
        b = null;
        c = null;
    }

    public AdLoader(Context context, vq loader, fn mapper) {
        adUnitId = null;
        listener = null;
        a = mapper;
        b = context;
        c = loader;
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
