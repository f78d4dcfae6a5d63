// Stand-in for androidx.appcompat.app.AlertDialog: a framework AlertDialog with its controller and theme resolver.
package androidx.appcompat.app;

import android.content.Context;
import android.util.TypedValue;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController mAlert;

    public AlertDialog(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        mAlert = new AlertController(this);
    }

    // A style resource id is used as is; 0 falls back to the context theme's alertDialogTheme.
    public static int resolveDialogTheme(Context context, int theme) {
        if (((theme >>> 24) & 0xff) >= 1) return theme;
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
