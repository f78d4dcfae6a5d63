package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

import data.LogRepository;

/**
 * Runs when deleting the whole whitelist is confirmed.
 */
public final class WhitelistDeleteListener implements DialogInterface.OnClickListener {
    public final WhiteListActivity activity;

    public WhitelistDeleteListener(WhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is emptied before the save, so the stored whitelist ends up empty too.
        activity.whiteList.clear();
        LogRepository.getInstance(activity.getApplicationContext()).saveContacts(activity.whiteList);
        activity.contactAdapter.notifyDataSetChanged();

        // With no entries left, the empty panel is shown and the delete button is hidden.
        activity.emptyPanView.setVisibility(View.VISIBLE);
        activity.deleteButton.setVisibility(View.GONE);
    }
}
