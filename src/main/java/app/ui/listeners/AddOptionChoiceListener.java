package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.GroupAddActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;

/**
 * Runs the tapped row of the blacklist's add dialog: 0 a contact, 1 an unknown number, 2 a group.
 * The request codes are the ones BlacklistActivity.onActivityResult reads.
 */
public final class AddOptionChoiceListener implements DialogInterface.OnClickListener {
    public final BlacklistActivity activity;

    public AddOptionChoiceListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Asks for READ_CONTACTS first when needed; the picker answers with code 2.
            case 0:
                activity.openContactPicker();
                return;
            case 1:
                activity.startActivityForResult(new Intent(activity, UnknownNumberAddActivity.class), 30);
                return;
            default:
                activity.startActivityForResult(new Intent(activity, GroupAddActivity.class), 40);
                return;
        }
    }
}
