/*
 * Opens TimerConfigActivity from the held ConfigurationActivity on each click. The configuration
 * screen is not finished, so back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

public final class ConfigTimerClickListener implements View.OnClickListener {
    public final ConfigurationActivity activity;

    public ConfigTimerClickListener(final ConfigurationActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TimerConfigActivity.class));
    }

}
