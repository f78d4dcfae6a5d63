package app.ui.listeners;

import android.view.View;

import app.services.AdListener;
import app.services.AdLoadError;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;

/**
 * Every outcome, a successful load included, hides the ad holder.
 */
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
    public void onAdFailedToLoad(AdLoadError error) {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }
}
