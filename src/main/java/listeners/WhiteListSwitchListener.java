package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

import data.SettingsStore;

/**
 * On: unlocks add and delete and turns the whitelist on. Off: locks both and turns it off.
 */
public final class WhiteListSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final WhiteListActivity activity;

    public WhiteListSwitchListener(WhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.disabledArea.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        activity.addButton.setEnabled(isChecked);
        activity.deleteButton.setEnabled(isChecked);
        activity.appSettings.whiteListEnabled = isChecked;

        // Saved on both branches, so the stored setting always follows the switch.
        SettingsStore.getInstance(activity.getApplicationContext()).save(activity.appSettings);
    }
}
