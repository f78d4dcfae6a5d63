/*
 * Navigation clicks by kind. Kind 0 goes back from the blacklist screen, kind 1 opens the log
 * screen from the main screen, and other kinds open a time picker for the timer end time.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

public final class NavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BlacklistActivity) this.target).onBackPressed();
                return;
            case 1:
                ((MainActivity) this.target).startActivity(new Intent( (MainActivity) this.target, LogActivity.class));
                return;
            default:
                TimerConfigActivity tc_this = (TimerConfigActivity) this.target;

                // The picker starts at the saved end time's hour and minute in 24-hour form (last
                // argument true). It hands the chosen time to TimerEndTimeListener.
                TimePickerDialog timePickerDialog = new TimePickerDialog(tc_this, new TimerEndTimeListener(tc_this), tc_this.settings.getTimeEnd().hour, tc_this.settings.getTimeEnd().minute, true);
                timePickerDialog.show();
                return;
        }
    }
}
