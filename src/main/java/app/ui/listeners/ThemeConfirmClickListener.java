/*
 * Completes the theme step of the first run. It raises the step counter, saves the shared
 * settings, including the darkTheme value set by the reveal listeners, opens MainActivity and
 * finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.ThemeConfigActivity;

import data.Settings2;
import data.SettingsStore;

public final class ThemeConfirmClickListener implements View.OnClickListener {

    public final ThemeConfigActivity activity;
    public final Settings2 settings;

    public ThemeConfirmClickListener(ThemeConfigActivity a, Settings2 s) {
        activity = a; settings = s;
    }

    @Override
    public void onClick(View v) {
        // Once step is above zero, ThemeSelectCallback opens MainActivity instead of this theme
        // screen.
        ++settings.step;
        SettingsStore.getInstance(activity.getApplicationContext()).save(settings);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
