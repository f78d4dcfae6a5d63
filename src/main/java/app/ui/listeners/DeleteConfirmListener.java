package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;

import data.LogRepository;

/**
 * Runs when deleting the whole blacklist is confirmed.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BlacklistActivity activity;

    public DeleteConfirmListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is emptied before the save, so the stored blacklist ends up empty too.
        activity.contacts.clear();
        LogRepository.getInstance(activity.getApplicationContext()).saveBlacklist(activity.contacts);
        activity.adapter.notifyDataSetChanged();

        // With no entries left, the empty panel is shown and the delete button is hidden.
        activity.emptyPanel.setVisibility(View.VISIBLE);
        activity.deleteButton.setVisibility(View.GONE);
    }
}
