// Stand-in for androidx.appcompat.app.AlertDialog: a framework AlertDialog with its controller and theme resolver.
package app.support;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;

public class ThemedAlertDialog extends AlertDialog {
    public final AlertController alert;

    public ThemedAlertDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        alert = new AlertController(this);
    }

    // A style resource id is used as is; 0 falls back to the context theme's alertDialogTheme.
    public static int resolveTheme(Context context, int theme) {
        if (((theme >>> 24) & 0xff) >= 1) return theme;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
