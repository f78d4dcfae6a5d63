/*
 * Mode 0 switches a ConfigurationActivity to the light theme. It turns night mode off, swaps the
 * check marks, stores darkTheme as false and restarts the activity without animation. Any other
 * mode selects custom blocking on a MainActivity. It marks only the custom button, shows the
 * custom panel, stores mode "C" and updates the description. Both branches persist the change
 * through SettingsStore.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.SettingsStore;

public final class ConfigModeClickListener implements View.OnClickListener{

    public final int i;

    public final Object activity;

    public ConfigModeClickListener(final AppCompatActivity a, int i) {
        activity = a;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0: {
                ConfigurationActivity a = (ConfigurationActivity) activity;
                // light mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                a.lightThemeCheck.setVisibility(View.VISIBLE);
                a.darkThemeCheck.setVisibility(View.GONE);
                a.settings.darkTheme = false;
                // Saved before the restart so that the new instance reads the light setting.
                SettingsStore.getInstance(a.getApplicationContext()).save(a.settings);
                Intent i = new Intent(a, a.getClass());
                // The relaunched instance receives a REFRESH flag in its intent.
                i.putExtra("REFRESH", true);
                // Finishing, restarting and passing zero transitions makes the theme swap look
                // like an in-place redraw.
                a.finish();
                a.startActivity(i);
                a.overridePendingTransition(0, 0);
                break;
            }
            default: {
                MainActivity a = (MainActivity) activity;
                // The four mode buttons behave as one group, with exactly one of them selected.
                a.modeCustom.setSelected(true);
                a.modePn.setSelected(false);
                a.modeAll.setSelected(false);
                a.modeUnknown.setSelected(false);
                a.customConfigPanel.setVisibility(View.VISIBLE);
                // "C" is the stored code for this mode; ModeClickListener2 stores "UN" in the same
                // way.
                a.settings.mode = "C";
                a.modeDescription.setText(R.string.mode_c);
                SettingsStore.getInstance(a.getApplicationContext()).save(a.settings);
                break;
            }
        }
    }
}
