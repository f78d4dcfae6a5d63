/*
 * Mode 0 opens BatHelpActivity from a ConfigurationActivity. Any other mode selects unknown-number
 * blocking on a MainActivity. It marks only modeUnknown as selected, hides the custom panel,
 * stores mode "UN" with its description and saves the settings.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.BatHelpActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.SettingsStore;

public final class ModeClickListener2 implements View.OnClickListener {
    public final int i;
    public final Object activity;

    public ModeClickListener2(final AppCompatActivity a, int mode) {
        i = mode;
        activity = a;
    }

    @Override
    public void onClick(View view) {
        switch (i) {
            case 0: {
                ConfigurationActivity a = (ConfigurationActivity) activity;
                a.startActivity(new Intent(a, BatHelpActivity.class));
                break;
            }
            default: {
                MainActivity a = (MainActivity) activity;
                a.modeUnknown.setSelected(true);
                a.modeCustom.setSelected(false);
                a.modePn.setSelected(false);
                a.modeAll.setSelected(false);
                // Only the custom branch of ConfigModeClickListener shows this panel, so it is
                // hidden when leaving that mode.
                a.customConfigPanel.setVisibility(View.GONE);
                a.settings.mode = "UN";
                a.modeDescription.setText(R.string.mode_un);
                SettingsStore.getInstance(a.getApplicationContext()).save(a.settings);
                break;
            }
        }
    }
}
