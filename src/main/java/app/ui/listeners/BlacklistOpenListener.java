/*
 * Click handler that opens BlacklistActivity from a ConfigurationActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;

public final class BlacklistOpenListener implements View.OnClickListener {
    public final ConfigurationActivity activity;

    public BlacklistOpenListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, BlacklistActivity.class);
        // Each launch carries a boolean extra under the key ACTION, always set to true here.
        intent.putExtra("ACTION", true);
        // The start goes through the configuration activity, which stays on the back stack beneath
        // the blacklist screen.
        activity.startActivity(intent);
    }
}
