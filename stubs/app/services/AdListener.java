// Stand-in for Google Mobile Ads' AdListener under its readable names, joined to the shrunk c4.c_2 it is passed as.
package app.services;

import c4.c_2;
import c4.k_2;

public abstract class AdListener extends c_2 {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    @Override
    public void b() {
        onAdClosed();
    }

    @Override
    public void e() {
        onAdLoaded();
    }

    @Override
    public void c(k_2 error) {
        onAdFailedToLoad(new AdLoadError(error.code, error.message));
    }
}
