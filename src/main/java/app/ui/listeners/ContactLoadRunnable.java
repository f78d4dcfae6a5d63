/*
 * Reads the blacklist from LogRepository on whichever thread runs this task. It then posts a
 * LogListUpdater carrying that list to the MainActivity UI thread. This lets the read happen off
 * the main thread while every view update stays on it.
 */
package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import data.LogRepository;

import java.util.List;

public final class ContactLoadRunnable implements Runnable {
    public final MainActivity activity;

    public ContactLoadRunnable(final MainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        final List<MyContact> newContacts =
            LogRepository
                .getInstance(activity.getApplicationContext())
                .getBlacklist();

        activity.runOnUiThread(new LogListUpdater(activity, newContacts));
    }

}
