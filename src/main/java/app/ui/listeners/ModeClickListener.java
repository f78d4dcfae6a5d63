/*
 * Click handler whose kind selects the action. Kind 0 acts as back on the configuration screen,
 * kind 1 switches the main screen to the "PN" filter mode, and other kinds toggle the tapped view
 * on the timer screen. The untyped target is cast in each branch and must match the kind.
 */
package app.ui.listeners;

import android.view.View;

import data.SettingsStore;
import androidx.appcompat.app.AppCompatActivity;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

public final class ModeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ModeClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfigurationActivity activity = ((ConfigurationActivity) this.target);

                activity.onBackPressed();
                return;
            case 1:
                // The mode switch updates the selection, hides the custom panel, sets the mode and
                // its description, then saves. Without the save, the change would live only in
                // memory.
                MainActivity this_ui = (MainActivity) this.target;

                // Exactly one of the four mode views is marked selected, so together they behave
                // like a radio group.
                this_ui.modePn.setSelected(true);
                this_ui.modeCustom.setSelected(false);
                this_ui.modeAll.setSelected(false);
                this_ui.modeUnknown.setSelected(false);

                // Hide config panels
                this_ui.customConfigPanel.setVisibility(View.GONE);

                // Change filtering mode
                this_ui.settings.mode = "PN";

                // Change mode description
                this_ui.modeDescription.setText(R.string.mode_pn);

                // Save to disk
                SettingsStore.getInstance(this_ui.getApplicationContext()).save(this_ui.settings);
                return;
            default:
                TimerConfigActivity.toggleSelected((TimerConfigActivity) this.target, view);
                return;
        }
    }
}
