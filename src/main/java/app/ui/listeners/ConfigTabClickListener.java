/*
 * Mode 0 switches a ConfigurationActivity to the dark theme, mirroring the light branch of
 * ConfigModeClickListener: night mode on, check marks swapped, darkTheme saved as true, then a
 * relaunch without animation. Mode 1 opens BlacklistActivity from a MainActivity. Any other mode
 * presses back on an UnknownNumberAddActivity. The stored activity must match the mode, or the
 * cast fails on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;

import data.SettingsStore;

public final class ConfigTabClickListener implements View.OnClickListener {

    public final int i;

    public final Object activity;

    public ConfigTabClickListener(final AppCompatActivity a, int i) {
            this.activity = a;
            this.i = i;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0: {
                ConfigurationActivity a = (ConfigurationActivity) activity;
                // dark mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                a.darkThemeCheck.setVisibility(View.VISIBLE);
                a.lightThemeCheck.setVisibility(View.GONE);
                a.settings.darkTheme = true;
                // The settings are stored before the relaunch so that the new instance starts in
                // the dark theme.
                SettingsStore.getInstance(a.getApplicationContext()).save(a.settings);
                Intent i = new Intent(a, a.getClass());
                i.putExtra("REFRESH", true);
                // Finishing first and passing zero transitions replaces the screen without any
                // visible animation.
                a.finish();
                a.startActivity(i);
                a.overridePendingTransition(0, 0);
                break;
            }
            case 1: {
                MainActivity a = (MainActivity) activity;
                a.startActivity(new Intent(a, BlacklistActivity.class));
                break;
            }
            default: {
                UnknownNumberAddActivity ac = (UnknownNumberAddActivity) activity;
                // No result is set here, unlike the confirm path in ConfigNavClickListener, so the
                // caller gets whatever result the activity already holds.
                ac.onBackPressed();
                break;
            }
        }
    }
}
