package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import java.util.List;

public final class LogListUpdater implements Runnable {
    public final MainActivity activity;
    public final List logs;

    public LogListUpdater(MainActivity mainActivity, List list) {
        this.activity = mainActivity;
        this.logs = list;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        List list = this.logs;
        // Touches views, so it must run on the UI thread; an empty list shows contactListEmptyPanel,
        // otherwise it is hidden.
        mainActivity.contactListEmptyPanel.setVisibility(list.isEmpty() ? 0 : 8);
        mainActivity.contacts.clear();
        mainActivity.contacts.addAll(list);
        mainActivity.contactAdapter.notifyDataSetChanged();
    }
}
