/*
 * Dialog choice listener that maps the chosen index to a grace unit code in the activity's
 * settings. It then shows the unit in the label and reapplies the duration.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

public final class ModeChoiceListener implements DialogInterface.OnClickListener {
    public final GraceActivity activity;
    public final TextView label;

    public ModeChoiceListener(GraceActivity graceActivity, TextView textView) {
        this.activity = graceActivity;
        this.label = textView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GraceActivity graceActivity = this.activity;
        TextView textView = this.label;
        // 0 = minutes, 1 = hours, 2 = days
        if (i == 0) {
            graceActivity.settings.graceUnit = "M";
        } else if (i == 1) {
            graceActivity.settings.graceUnit = "H";
        } else if (i == 2) {
            graceActivity.settings.graceUnit = "D";
        }
        // The label and the duration are refreshed even when no branch matched. The label shows
        // getGraceUnit rather than the raw code.
        textView.setText(graceActivity.settings.getGraceUnit());
        // Runs after the unit is stored, so the duration is recomputed with the new unit.
        graceActivity.applyDuration();
    }
}
