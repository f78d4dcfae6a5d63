package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import app.compat.ResourceCompat;
import app.support.ThemedAlertDialog;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;

/**
 * Colours the dialog's buttons: grey for negative, red for positive.
 */
public final class LogDialogShowListener implements DialogInterface.OnShowListener {
    public final LogActivity activity;
    public final ThemedAlertDialog dialog;

    public LogDialogShowListener(LogActivity activity, ThemedAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because AlertDialog.getButton returns null until the dialog has been
        // created.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResourceCompat.getColor(activity, R.color.red));
    }
}
