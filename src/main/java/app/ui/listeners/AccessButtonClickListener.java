/*
 * Sends the user to the system screen where notification listener access is granted. The activity
 * checks the result itself once it returns to the front.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.NotificationAccessConfigActivity;

/**
 * Opens the system's notification-access settings; NotificationAccessConfigActivity.onStart moves
 * on once access is granted.
 */
public final class AccessButtonClickListener implements View.OnClickListener {
    public final NotificationAccessConfigActivity activity;
    public final int kind;

    public AccessButtonClickListener(NotificationAccessConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // This is a plain start and not for a result, so nothing reports back through this
        // listener.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
