/*
 * Hides the view with id adHolder in the held LogActivity in each of the three ad callbacks:
 * loaded, closed and failed to load. The holder therefore ends up gone whatever the outcome of the
 * ad request.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdHideListener extends AdListener {

    public final LogActivity activity;

    public AdHideListener(final LogActivity a) {
        activity = a;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError a) {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }
}
