package listeners;

import android.app.TimePickerDialog;
import android.view.View;

import app.ui.listeners.TimerStartTimeListener;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

/**
 * Opens a 24-hour time picker preset to the saved start time, as NavClickListener kind 2 does for
 * the end. TimerStartTimeListener gets the chosen time.
 */
public final class TimeStartPicker implements View.OnClickListener {
    public final TimerConfigActivity activity;
    public final int kind;

    public TimeStartPicker(TimerConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TimerConfigActivity tc = this.activity;
        new TimePickerDialog(tc, new TimerStartTimeListener(tc), tc.settings.getTimeStart().hour, tc.settings.getTimeStart().minute, true).show();
    }
}
