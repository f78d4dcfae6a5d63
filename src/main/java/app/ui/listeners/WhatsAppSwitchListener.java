package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.SettingsStore;

/**
 * WhatsApp switch, the twin of MainSwitchListener: the service runs while either app is on.
 */
public final class WhatsAppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public WhatsAppSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.settings.whatsAppEnabled = isChecked;

        // The locker covers the options only while both apps are off.
        if (activity.settings.isServiceEnabled()) {
            activity.serviceConfigsLocker.setVisibility(View.GONE);
            activity.toggleServiceComponent();
        } else {
            activity.serviceConfigsLocker.setVisibility(View.VISIBLE);
            activity.disableService();
        }

        SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
    }
}
