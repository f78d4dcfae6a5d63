// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated e.f_2): the same dialog as app.support.ThemedAlertDialog.
package e;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import app.support.ThemedAlertDialog;

public class f_2 extends ThemedAlertDialog {
    public final AlertController r;

    public f_2(Context context, int theme) {
        super(context, theme);
        r = alert;
    }

    public static int g(Context context, int theme) {
        return resolveTheme(context, theme);
    }
}
