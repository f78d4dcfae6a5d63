// Stand-in for Google Mobile Ads' AdListener (shrunk names as the code calls them: b = closed, e = loaded).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void b() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
