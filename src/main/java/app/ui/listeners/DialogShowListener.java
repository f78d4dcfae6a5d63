package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

/**
 * Colours the delete dialog's buttons as LogDialogShowListener does: grey for negative, red for
 * positive.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final WhiteListActivity activity;
    public final AlertDialog dialog;

    public DialogShowListener(WhiteListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // getButton returns null until the dialog has been created, hence onShow.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.red));
    }
}
