// Stand-in for androidx.appcompat.app.AlertController and its AlertParams (b_2): puts title and buttons on the dialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class b_2 {
        public final Context context;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public DialogInterface.OnKeyListener k;

        public b_2(Context context) {
            this.context = context;
        }

        // f title, g/h positive text and listener, i/j negative text and listener; a button
        // without a listener just closes the dialog.
        public void a(AlertController controller) {
            if (f != null) controller.dialog.setTitle(f);
            if (g != null) controller.dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            if (i != null) controller.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
        }
    }
}
