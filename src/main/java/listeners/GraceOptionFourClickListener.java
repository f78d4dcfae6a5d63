package listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

/**
 * Selects the tapped grace count option, as GraceClickListener2 kind 0 does for option two.
 */
public final class GraceOptionFourClickListener implements View.OnClickListener {
    public final GraceActivity activity;
    public final int kind;

    public GraceOptionFourClickListener(GraceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        GraceActivity.selectOption(activity, view);
    }
}
