package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

import e.f_2;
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
                // Title colour follows the theme: white text on the dark dialog theme, black on
                // the light one.
                String colourCode = whiteListActivity.appSettings.darkTheme ? "#FFFFFF" : "#000000";
                int themeRes = whiteListActivity.appSettings.darkTheme ? R.style.MyDialogThemeDark : R.style.MyDialogThemeLight;
                Context context = new ContextThemeWrapper(whiteListActivity, f_2.g(whiteListActivity, themeRes));
                AlertController.b_2 builder = new AlertController.b_2(context);
                // The title is built as HTML so the font colour can wrap the string resource
                // inline.
                builder.f = HtmlFormatter.fromHtml("<font color='" + colourCode + "'>" + whiteListActivity.getString(R.string.ai) + "</font>");
                WhitelistDeleteListener listener = new WhitelistDeleteListener(whiteListActivity);
                builder.g = context.getText(R.string.delete);
                builder.h = listener;
                builder.i = context.getText(R.string.dismiss);
                builder.j = null;
                f_2 dialog = new f_2(context, themeRes);
                builder.a(dialog.r);
                dialog.setCancelable(true);
                // Cancelable by back or by touching outside, with no cancel or dismiss listener
                // attached.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(null);
                DialogInterface.OnKeyListener keyListener = builder.k;
                if (keyListener != null) {
                    dialog.setOnKeyListener(keyListener);
                }
                // The show listener is given the dialog itself, so it can act on that instance
                // once shown.
                dialog.setOnShowListener(new DialogShowListener(whiteListActivity, dialog));
                dialog.show();
                return;
        }
    }
}
