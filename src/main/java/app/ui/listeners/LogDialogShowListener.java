/*
 * Recolors the log dialog's buttons once it is shown: the negative button gray and the positive
 * one with the red color resource. This has to run in onShow, because getButton returns the
 * buttons only after the dialog has been created.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;

public final class LogDialogShowListener implements DialogInterface.OnShowListener {
    public final LogActivity activity;
    public final AlertDialog dialog;

    public LogDialogShowListener(LogActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.red));
    }
}
