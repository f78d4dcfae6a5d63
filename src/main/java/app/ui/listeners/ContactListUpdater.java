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
        // empty list shows logsEmptyPanel.
        mainActivity.logsEmptyPanel.setVisibility(list.isEmpty() ? 0 : 8);
        mainActivity.logs.clear();
        mainActivity.logs.addAll(list);
        mainActivity.logAdapter.notifyDataSetChanged();
    }
}
