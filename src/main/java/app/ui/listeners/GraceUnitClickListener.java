package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

/**
 * Shows a chooser for the grace unit, then hands the choice and the label to update to
 * ModeChoiceListener.
 */
public final class GraceUnitClickListener implements View.OnClickListener {
    public final GraceActivity activity;
    public final TextView modeButton;

    public GraceUnitClickListener(GraceActivity activity, TextView unitSpinner) {
        this.modeButton = unitSpinner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Strings that you're passing in the ArrayAdapter constructor
        // would be the options of that dialog.
        String[] units = {activity.getString(R.string.minutes_), activity.getString(R.string.hors_), activity.getString(R.string.days_)};

        // Generating the ArrayAdapter using String[] units
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.select_dialog_item, units);

        // Initializing the builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // ModeChoiceListener gets the row index, so the entries of units must keep their order (0,
        // 1, 2).
        builder.setAdapter(adapter, new ModeChoiceListener(activity, modeButton));
        // Building the AlertDialog using the AlertDialog.Builder object
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
