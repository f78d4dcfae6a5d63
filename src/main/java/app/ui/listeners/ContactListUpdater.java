package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import java.util.List;

public final class ContactListUpdater implements Runnable {
    public final MainActivity activity;
    public final List contacts;

    public ContactListUpdater(MainActivity mainActivity, List list) {
        this.activity = mainActivity;
        this.contacts = list;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        List list = this.contacts;
        // Touches views, so it must run on the UI thread, where RecentLogsLoader posts it; an
        // empty list shows recentEmptyView.
        mainActivity.recentEmptyView.setVisibility(list.isEmpty() ? 0 : 8);
        mainActivity.recentLogs.clear();
        mainActivity.recentLogs.addAll(list);
        mainActivity.recentAdapter.p.b();
    }
}
