/*
 * Sends a click to the held LogActivity's onBackPressed, so the view acts like the back key.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;

public final class LogBackClickListener implements View.OnClickListener {
    public final LogActivity activity;

    public LogBackClickListener(final LogActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
