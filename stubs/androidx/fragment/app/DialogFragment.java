// Stand-in for androidx.fragment.app.DialogFragment: shows the Dialog made by onCreateDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment {
    public FragmentManager manager;
    public String tag;
    public Dialog dialog;

    public DialogFragment() {
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        // The dialog is built and shown at once, not through a fragment transaction.
        dialog = onCreateDialog(null);
        dialog.show();
    }

    public String getTag() {
        return tag;
    }

    public FragmentActivity requireActivity() {
        if (manager == null) throw new IllegalStateException("DialogFragment " + this + " not attached to an activity.");
        return manager.activity;
    }
}
