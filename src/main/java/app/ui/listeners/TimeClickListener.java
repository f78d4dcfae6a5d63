/*
 * Click listener on the main screen that opens TimerConfigActivity, using the held MainActivity as
 * the context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

/**
 * The time icon opens the schedule screen.
 */
public final class TimeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TimeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Started without a request code, so the main screen reads no result back.
        activity.startActivity(new Intent(activity, TimerConfigActivity.class));
    }
}
