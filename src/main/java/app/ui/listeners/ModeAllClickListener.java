package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.SettingsStore;

/**
 * Picks mode "ALL" on MainActivity, as ModeClickListener kind 1 does "PN".
 */
public final class ModeAllClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ModeAllClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity a = this.activity;
        // Exactly one of the four mode buttons stays selected; only mode "C" shows the custom
        // panel.
        a.modeAll.setSelected(true);
        a.modePn.setSelected(false);
        a.modeUnknown.setSelected(false);
        a.modeCustom.setSelected(false);
        a.customConfigPanel.setVisibility(View.GONE);
        a.settings.mode = "ALL";
        a.modeDescription.setText(R.string.mode_all);
        // Saved at once so the chosen mode outlives the activity.
        SettingsStore.getInstance(a.getApplicationContext()).save(a.settings);
    }
}
