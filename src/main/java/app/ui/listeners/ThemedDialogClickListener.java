/*
 * Click handler split by kind. Kind 0 runs GraceActivity's back handling. Any other kind builds
 * and shows a themed confirmation dialog for a WhiteListActivity, whose positive button triggers
 * WhitelistDeleteListener.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

import androidx.appcompat.app.AppCompatActivity;

import util.HtmlFormatter;

/**
 * Shared click handler: kind 0 expects a GraceActivity target, any other kind a WhiteListActivity;
 * both must also be AppCompatActivity, the constructor's parameter type.
 */
public final class ThemedDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ThemedDialogClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                GraceActivity graceActivity = (GraceActivity) this.target;
                graceActivity.onBackPressed();
                return;
            default:
                WhiteListActivity whiteListActivity = (WhiteListActivity) this.target;
                // The title colour and the dialog theme both follow appSettings.darkTheme, so the
                // title stays readable on either background.
                String colourCode = whiteListActivity.appSettings.darkTheme ? "#FFFFFF" : "#000000";
                int themeRes = whiteListActivity.appSettings.darkTheme ? R.style.MyDialogThemeDark : R.style.MyDialogThemeLight;
                // The context is wrapped with the resolved theme, so the texts read through it
                // below and the dialog widgets use the dark or light style.
                Context context = new ContextThemeWrapper(whiteListActivity, AlertDialog.resolveDialogTheme(whiteListActivity, themeRes));
                AlertController.AlertParams builder = new AlertController.AlertParams(context);
                // The title is an HTML font tag around the string resource, parsed by
                // HtmlFormatter into styled text.
                builder.mTitle = HtmlFormatter.fromHtml("<font color='" + colourCode + "'>" + whiteListActivity.getString(R.string.ai) + "</font>");
                WhitelistDeleteListener listener = new WhitelistDeleteListener(whiteListActivity);
                builder.mPositiveButtonText = context.getText(R.string.delete);
                builder.mPositiveButtonListener = listener;
                builder.mNegativeButtonText = context.getText(R.string.dismiss);
                // The negative button has no listener, so pressing it only closes the dialog.
                builder.mNegativeButtonListener = null;
                AlertDialog dialog = new AlertDialog(context, themeRes);
                // The dialog is built by hand instead of through AlertDialog.Builder: the params
                // are applied to its internal controller before show.
                builder.apply(dialog.mAlert);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(null);
                // No key listener was set on the params, so this stays null and the branch is
                // skipped.
                DialogInterface.OnKeyListener keyListener = builder.mOnKeyListener;
                if (keyListener != null) {
                    dialog.setOnKeyListener(keyListener);
                }
                // The show listener gets the dialog itself, so it can reach the dialog's views
                // after they exist.
                dialog.setOnShowListener(new DialogShowListener(whiteListActivity, dialog));
                dialog.show();
                return;
        }
    }
}
