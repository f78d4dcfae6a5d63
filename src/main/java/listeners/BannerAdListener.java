/*
 * Keeps the WhiteListActivity it is built with and, from each overridden AdListener callback,
 * looks up R.id.adHolder on that activity and sets it GONE; nothing else in the activity is
 * touched.
 */
package listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Every outcome, a successful load included, hides the ad holder, as BlacklistAdListener does.
 */
public class BannerAdListener extends AdListener {
    /**
     * Its layout must contain R.id.adHolder, since every callback calls setVisibility on the
     * looked-up view without a null check.
     */
    public final WhiteListActivity activity;

    public BannerAdListener(WhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }
}
