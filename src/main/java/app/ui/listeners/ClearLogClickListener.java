/*
 * Dialog button handler that clears the log screen's list in place and refreshes its adapter. It
 * writes the now empty list through LogRepository, then shows the empty-state panel and hides the
 * delete button.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import data.LogRepository;
import com.brasavel.whatsapp.call.blocker.ui.activity.LogActivity;

public final class ClearLogClickListener implements DialogInterface.OnClickListener {
    public final LogActivity activity;

    public ClearLogClickListener(LogActivity type) {
        this.activity = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.logs.clear();

        activity.logAdapter.notifyDataSetChanged();
        LogRepository.getInstance(activity.getApplicationContext()).saveCallLogs(activity.logs);

        activity.emptyPanel.setVisibility(View.VISIBLE);
        activity.deleteButton.setVisibility(View.GONE);
    }
}
