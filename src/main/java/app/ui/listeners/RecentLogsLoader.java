/*
 * Task that reads call logs from LogRepository, keeps the first eight, and posts them to
 * ContactListUpdater on the UI thread to replace MainActivity's list.
 */
package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.LogRepository;

import java.util.LinkedList;
import java.util.List;

public final class RecentLogsLoader implements Runnable {
    public final MainActivity activity;

    public RecentLogsLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        List<Log> recentLogs = LogRepository.getInstance(mainActivity.getApplicationContext()).getCallLogs();
        // show at most the 8 newest entries
        if (((LinkedList) recentLogs).size() > 8) {
            // Example: with 12 logs this keeps indices 0–7. subList is a view backed by the
            // repository's list, not a copy.
            recentLogs = recentLogs.subList(0, 8);
        }
        List<Log> list = recentLogs;
        // The list is handed to the UI thread because the updater touches views.
        mainActivity.runOnUiThread(new ContactListUpdater(mainActivity, list));
    }
}
