package listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

/**
 * A tap outside the duration field takes the typed duration, as Done on the keyboard does.
 */
public final class RootClickListener implements View.OnClickListener {
    public final GraceActivity activity;

    public RootClickListener(GraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyDuration();
    }
}
