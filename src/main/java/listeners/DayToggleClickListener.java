package listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

/**
 * A tap on a day of the schedule flips its selection; onDestroy reads the days back from it.
 */
public final class DayToggleClickListener implements View.OnClickListener {
    public final TimerConfigActivity activity;
    public final int kind;

    public DayToggleClickListener(TimerConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TimerConfigActivity.toggleSelected(activity, view);
    }
}
