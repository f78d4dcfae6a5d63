/*
 * Switch listener that shows GraceActivity's disabledArea while the switch is off (0, VISIBLE) and
 * removes it while on (8, GONE).
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

public final class GraceVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final GraceActivity activity;

    public GraceVisibilityListener(GraceActivity graceActivity) {
        this.activity = graceActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.disabledArea.setVisibility(z ? 8 : 0);
    }
}
