/*
 * Writes the business switch state into the in-memory settings. It then uses isServiceEnabled to
 * choose between unlocking the service options and calling toggleServiceComponent, or locking them
 * and calling disableService. Finally it saves the settings.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import data.SettingsStore;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

public final class MainSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Toggle setting in memory
        activity.settings.businessEnabled = isChecked;

        // The field is written before isServiceEnabled is read, so the check already sees the new
        // switch state.
        if (activity.settings.isServiceEnabled()) {
            activity.serviceConfigsLocker.setVisibility(View.GONE);
            activity.toggleServiceComponent();
        } else {
            activity.serviceConfigsLocker.setVisibility(View.VISIBLE);
            activity.disableService();
        }

        // Save to disk
        SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
    }
}
