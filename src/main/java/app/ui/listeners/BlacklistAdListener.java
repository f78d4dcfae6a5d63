/*
 * Ad callbacks for the blacklist screen that set the ad holder view to GONE when the ad is closed,
 * fails to load or finishes loading, so the holder ends up hidden after each of these three
 * outcomes.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;

public class BlacklistAdListener extends AdListener {
    public final BlacklistActivity activity;

    public BlacklistAdListener(BlacklistActivity activity) {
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
