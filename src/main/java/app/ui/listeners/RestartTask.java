/*
 * Task that, unless told to skip, marks the settings as loaded and pending and saves them. It then
 * starts a fresh MainActivity without a transition and finishes every activity in the task's
 * affinity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.Settings2;
import data.SettingsStore;

public final class RestartTask implements Runnable {
    public final MainActivity activity;
    public final boolean skipRestart;

    public RestartTask(MainActivity mainActivity, boolean z) {
        this.activity = mainActivity;
        this.skipRestart = z;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // When skipRestart is true the task does nothing at all.
        if (!this.skipRestart) {
            Settings2 settings = mainActivity.settings;
            settings.configLoaded = true;
            settings.configPending = true;
            // The save happens before the new activity starts, so the fresh MainActivity reads the
            // updated flags.
            SettingsStore.getInstance(mainActivity.getApplicationContext()).save(mainActivity.settings);
            mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
            // Passing 0 for both animations turns off the transition, so the restart looks
            // instant.
            mainActivity.overridePendingTransition(0, 0);
            // Finishes this activity and all below it with the same affinity, leaving only the new
            // MainActivity.
            mainActivity.finishAffinity();
        }
    }
}
