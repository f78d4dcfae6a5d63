package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

/**
 * A tap on the WhatsApp row flips its switch, as ToggleClickListener kind 1 does for WhatsApp
 * Business.
 */
public final class WhatsAppOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public WhatsAppOptionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // setChecked calls the switch's checked-change listener, just as a tap would.
        activity.whatsAppSwitch.setChecked(!activity.whatsAppSwitch.isChecked());
    }
}
