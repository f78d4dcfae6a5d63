/*
 * Runs when AdConsentHelper reports back and routes StartAppActivity by the first-run step. Step 0
 * opens ThemeConfigActivity. Any later step may advance and save the counter, then opens
 * MainActivity without a transition. The start activity is finished in both cases.
 */
package app.ui.listeners;

import android.content.Intent;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.ThemeConfigActivity;

import data.Settings2;
import data.SettingsStore;
import util.AdConsentHelper;

public final class ThemeSelectCallback implements AdConsentHelper.Callback {
    public final StartAppActivity activity;

    public ThemeSelectCallback(final StartAppActivity a) { activity = a; }

    @Override
    public void onResult(boolean canRequestAds) {
        Settings2 settings = activity.settings;
        if (settings.step == 0) {
            activity.startActivity(new Intent(activity, ThemeConfigActivity.class));
        } else {
            // For example, step 7 becomes 8 and sets introDone, and step 8 becomes 9 and is saved.
            // From 9 on the counter no longer changes and nothing is saved.
            if (settings.step <= 8) {
                settings.step++;
                if (settings.step == 8) {
                    settings.introDone = true;
                }
                SettingsStore.getInstance(
                    activity.getApplicationContext()).save(activity.settings);
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(0, 0);
        }
        activity.finish();
    }
}
