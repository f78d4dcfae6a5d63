package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

import c4.c_2;
import c4.k_2;

/**
 * All three overridden callbacks hide adHolder with View.GONE (8), whichever event triggers them.
 */
public class AdHideCallback extends c_2 {
    public final TimerConfigActivity activity;

    public AdHideCallback(TimerConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(k_2 err) {
        this.activity.findViewById(R.id.adHolder).setVisibility(8);
    }

    @Override
    public void b() {
        this.activity.findViewById(R.id.adHolder).setVisibility(8);
    }

    @Override
    public void e() {
        this.activity.findViewById(R.id.adHolder).setVisibility(8);
    }
}
