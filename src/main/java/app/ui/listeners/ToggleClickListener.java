/*
 * Click handler whose kind selects the action. Kind 0 builds and shows a delete confirmation
 * dialog on the blacklist screen, kind 1 flips the main screen's SMS switch, and other kinds
 * toggle the tapped view on the timer screen. The dialog is assembled field by field from
 * AlertParams, with its theme and title color following the dark-theme setting.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import util.HtmlFormatter;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToggleClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BlacklistActivity activity = (BlacklistActivity) this.target;

                boolean darkTheme = activity.settings.darkTheme;
                // Dark theme gives white title text and the dark dialog style; otherwise the title
                // is black and the light style is used.
                String textColor = darkTheme ? "#FFFFFF" : "#000000";
                int theme = darkTheme ? R.style.MyDialogThemeDark : R.style.MyDialogThemeLight;

                Context themedContext = new ContextThemeWrapper(activity, AlertDialog.resolveDialogTheme(activity, theme));
                AlertController.AlertParams params = new AlertController.AlertParams(themedContext);
                // The title is wrapped in a font tag so its color matches the chosen theme.
                params.mTitle = HtmlFormatter.fromHtml("<font color='" + textColor + "'>" + activity.getString(R.string.aj) + "</font>");
                DeleteConfirmListener deleteListener = new DeleteConfirmListener(activity);
                params.mPositiveButtonText = themedContext.getText(R.string.delete);
                // Only the positive button does work, through DeleteConfirmListener. The negative
                // button has no listener, so tapping it just closes the dialog.
                params.mPositiveButtonListener = deleteListener;
                params.mNegativeButtonText = themedContext.getText(R.string.dismiss);
                params.mNegativeButtonListener = null;

                AlertDialog dialog = new AlertDialog(themedContext, theme);
                // Copies the title and buttons into the dialog's controller; this has to happen
                // before show.
                params.apply(dialog.mAlert);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(null);
                DialogInterface.OnKeyListener keyListener = params.mOnKeyListener;
                if (keyListener != null) {
                    dialog.setOnKeyListener(keyListener);
                }
                // DeleteDialogShowListener is attached before show so that it runs when the dialog
                // appears.
                dialog.setOnShowListener(new DeleteDialogShowListener(activity, dialog));
                dialog.show();
                return;
            case 1:
                ((MainActivity) this.target).smsSwitch.setChecked(!((MainActivity) this.target).smsSwitch.isChecked());
                return;
            default:
                TimerConfigActivity.toggleSelected((TimerConfigActivity) this.target, view);
                return;
        }
    }
}
