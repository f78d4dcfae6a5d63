// Stand-in for Google Mobile Ads' NativeAd: the ad's assets (shrunk getter names as the code calls them on p4.b_2).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String a(); // advertiser

    public abstract String b(); // body

    public abstract String c(); // call to action

    public abstract String d(); // headline

    public abstract String e(); // price

    public abstract Double f(); // star rating

    public abstract String g(); // store

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
