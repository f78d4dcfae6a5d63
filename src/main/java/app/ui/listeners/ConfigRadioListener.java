/*
 * Maps the checked radio button on the configuration screen to a call-type code and saves the
 * settings immediately, so each change is persisted on its own.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import data.SettingsStore;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;

public final class ConfigRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ConfigurationActivity activity;

    public ConfigRadioListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Guarda qué filtro tiene seleccionado
        if (checkedId == activity.voiceCallsRadio.getId()) {
            activity.settings.callType = "VO";
        } else if (checkedId == activity.videoCallsRadio.getId()) {
            activity.settings.callType = "VI";
        } else {
            // Any id other than the voice or video buttons falls back to "AL". This includes -1,
            // which RadioGroup reports when the selection is cleared.
            activity.settings.callType = "AL";
        }

        // Save to disk
        SettingsStore.getInstance(activity.getApplicationContext()).save(activity.settings);
    }
}
