/*
 * When the dialog closes, replaces MainActivity's settings with a fresh load from SettingsStore.
 * The activity then sees anything saved while the dialog was open.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.SettingsStore;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(final MainActivity a) {activity = a;}

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.settings = SettingsStore.getInstance(activity.getApplicationContext()).load();
    }
}
