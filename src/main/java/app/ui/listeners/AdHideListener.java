package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;

/**
 * All three callbacks hide adHolder; GONE also frees its space in the layout.
 */
public class AdHideListener extends c4.c_2 {

    public final LogActivity activity;

    public AdHideListener(final LogActivity a) {
        activity = a;
    }

    @Override
    public void e() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void b() {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }

    @Override
    public void c(c4.k_2 a) {
        activity.findViewById(R.id.adHolder).setVisibility(View.GONE);
    }
}
