// Stand-in for androidx.appcompat.app.AlertController and its AlertParams: puts title and buttons on the dialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        public AlertParams(Context context) {
            mContext = context;
        }

        // A button without a listener just closes the dialog.
        public void apply(AlertController controller) {
            // Only the title and the two buttons are applied here, while the real apply also sets
            // the message, icon, custom view, item list and neutral button.
            if (mTitle != null) controller.dialog.setTitle(mTitle);
            if (mPositiveButtonText != null) controller.dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            if (mNegativeButtonText != null) controller.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
        }
    }
}
