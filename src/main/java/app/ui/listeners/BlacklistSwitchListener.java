/*
 * Reacts to the blacklist switch by enabling or locking the blacklist editing controls and
 * choosing the filter mode. It then saves the activity's settings object to disk.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import data.SettingsStore;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;

public final class BlacklistSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BlacklistActivity activity;

    public BlacklistSwitchListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.disabledArea.setVisibility(View.GONE);
            activity.addButton.setEnabled(true);
            activity.deleteButton.setEnabled(true);

            // Checked forces mode "C". Unchecked restores activity.filterMode, so that field must
            // already hold the mode to fall back to.
            activity.settings.mode = "C";
        } else {
            activity.disabledArea.setVisibility(View.VISIBLE);
            activity.addButton.setEnabled(false);
            activity.deleteButton.setEnabled(false);

            activity.settings.mode = activity.filterMode;
        }

        // Save to disk
        SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
    }
}
