/*
 * Stores a picked time as endTime, with seconds set to zero, in the activity's in-memory settings
 * and shows it in timeEndView. Nothing is persisted here.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

import data.TimeOfDay;
import util.HtmlFormatter;

public final class TimerEndTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final TimerConfigActivity activity;

    public TimerEndTimeListener(final TimerConfigActivity a) {
        this.activity = a;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.settings.endTime = new TimeOfDay(hourOfDay, minute, 0);
        // Hour and minute are each passed through twoDigits and joined with a colon.
        activity.timeEndView.setText(
                HtmlFormatter.twoDigits(hourOfDay) +
                ":" +
                HtmlFormatter.twoDigits(minute));
    }
}
