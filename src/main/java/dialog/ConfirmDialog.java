package dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog asking before the app is left: its positive button tells the listener, the other one
 * only closes it.
 */
public class ConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public final Listener listener;

    public interface Listener {
        void onConfirm();
    }

    public ConfirmDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) listener.onConfirm();
    }
}
