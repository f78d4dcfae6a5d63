/*
 * Opens a new PremiumDialog over the held ConfigurationActivity on each click, just as mode 0 of
 * AddChoiceClickListener does.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;

import app.dialog.PremiumDialog;

public final class ConfigPremiumClickListener implements View.OnClickListener {
    public final ConfigurationActivity activity;

    public ConfigPremiumClickListener(final ConfigurationActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        new PremiumDialog(activity).show();
    }
}
