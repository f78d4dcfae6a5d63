/*
 * Ad listener bound to one TimerConfigActivity, which looks adHolder up again on every callback.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * All three overridden callbacks hide adHolder with View.GONE, whichever event triggers them.
 */
public class AdHideCallback extends AdListener {
    /**
     * Each callback calls findViewById on this activity, so adHolder must be in its current layout
     * or the setVisibility call fails with a null view.
     */
    public final TimerConfigActivity activity;

    public AdHideCallback(TimerConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        this.activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        this.activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        this.activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }
}
