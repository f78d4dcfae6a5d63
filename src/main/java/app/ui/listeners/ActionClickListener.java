/*
 * Handles a click in one of three ways, chosen by the integer mode given at construction, and
 * casts the stored owner to the type that mode expects. Mode 0 builds a themed confirmation dialog
 * for a LogActivity, and its positive button hands off to ClearLogClickListener. Mode 1 opens
 * GetPremiumActivity from a TimerConfigActivity. Every other mode selects the second star on a
 * RatingDialog. If the owner's type does not match the mode, the cast throws ClassCastException on
 * click.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.GetPremiumActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

import app.dialog.RatingDialog;
import util.HtmlFormatter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Owner of the click; its concrete type must match the mode in i.
     */
    public final Object firstArg;

    /**
     * Only 0 and 1 have their own branch; any other value falls through to the rating branch.
     */
    public final int i;

    public ActionClickListener(final Object a, int mode) {
        this.i = mode;
        firstArg = a;
    }

    @Override
    public void onClick(View view) {
        switch (i) {
            case 0: {
                final LogActivity activity = (LogActivity) firstArg;
                final boolean isDarkTheme = activity.settings.darkTheme;
                // The title colour follows the stored dark-theme flag, so it contrasts with the
                // matching dialog style picked just below.
                final String fontColor = isDarkTheme ? "#FFFFFF" : "#000000";
                final int theme = isDarkTheme
                        ? R.style.MyDialogThemeDark
                        : R.style.MyDialogThemeLight;
                // Wrapping the activity in the resolved dialog theme makes the button texts read
                // from this context use that same theme.
                Context context = new ContextThemeWrapper(activity, AlertDialog.resolveDialogTheme(activity, theme));
                // The builder's fields are filled by hand and later copied onto the dialog's
                // controller.
                AlertController.AlertParams builder = new AlertController.AlertParams(context);
                builder.mTitle = HtmlFormatter.fromHtml(
                    "<font color='"+ fontColor +"'>"
                    + activity.getString(R.string.ak) +
                    "</font>"
                );
                builder.mPositiveButtonText = context.getText(R.string.delete);
                builder.mPositiveButtonListener = new ClearLogClickListener(activity);
                builder.mNegativeButtonText = context.getText(R.string.dismiss);
                // With a null listener the dismiss button only closes the dialog.
                builder.mNegativeButtonListener = null;
                AlertDialog dialog = new AlertDialog(context, theme);
                // Must run after every builder field is set and before show, because apply copies
                // the fields into the dialog at this point.
                builder.apply(dialog.mAlert);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(null);
                // The key listener is only installed when the builder holds one; this code never
                // assigns it.
                android.content.DialogInterface.OnKeyListener onKeyListener = builder.mOnKeyListener;
                if (onKeyListener != null) {
                    dialog.setOnKeyListener(onKeyListener);
                }
                // The show listener also receives the dialog, so it can act on it once the dialog
                // is visible.
                dialog.setOnShowListener(new LogDialogShowListener(activity, dialog));
                dialog.show();
                break;
            } case 1: {
                final TimerConfigActivity activity = (TimerConfigActivity) firstArg;
                activity.startActivity(new Intent(activity, GetPremiumActivity.class));
                break;
            } default: {
                final RatingDialog activity = (RatingDialog) firstArg;
                // Selects star2 as though the user had tapped it.
                activity.selectStar(activity.star2);
                break;
            }
        }
    }
}
