/*
 * Switch listener that shows TimerConfigActivity's disabledArea while the switch is off (0,
 * VISIBLE) and hides it with GONE (8) while on.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

public final class TimerVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final TimerConfigActivity activity;

    public TimerVisibilityListener(TimerConfigActivity timerConfigActivity) {
        this.activity = timerConfigActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.disabledArea.setVisibility(z ? 8 : 0);
    }
}
