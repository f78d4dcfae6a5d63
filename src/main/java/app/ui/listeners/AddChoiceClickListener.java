/*
 * Handles a click in one of two modes. Mode 0 shows a PremiumDialog over a ConfigurationActivity.
 * Any other mode shows a list dialog on a WhiteListActivity that offers three ways to add an
 * entry, and WhiteListAddListener handles the row the user picks. The stored activity is cast on
 * click, so its type must match the mode.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.appcompat.app.AppCompatActivity;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

import app.dialog.PremiumDialog;

public final class AddChoiceClickListener implements View.OnClickListener {
    public final Object activity;
    public final int i;


    public AddChoiceClickListener(final AppCompatActivity a, int mode) {
        activity = a;
        this.i = mode;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0: {
                ConfigurationActivity a = (ConfigurationActivity) activity;
                new PremiumDialog(a).show();
                break;
            }
            default: {
                WhiteListActivity a = (WhiteListActivity) activity;
                // The dialog's listener receives the index of the tapped row, so reordering these
                // strings changes which option each index stands for.
                String[] items = new String[]{
                        a.getString(R.string.add_from_comtact),
                        a.getString(R.string.add_from_unknown_number),
                        a.getString(R.string.add_group),
                };
                ArrayAdapter<String> adapter = new ArrayAdapter<>(a, R.layout.select_dialog_item, items);
                AlertDialog.Builder b = new AlertDialog.Builder(a);
                b.setAdapter(adapter, new WhiteListAddListener(a));
                b.create().show();
            }
        }
    }
}
