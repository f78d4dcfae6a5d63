/*
 * When the ConfirmDialog is confirmed, calls moveToBackground on the held MainActivity.
 */
package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import dialog.ConfirmDialog;

public final class MainActivityHolder implements ConfirmDialog.Listener {
    public final MainActivity activity;

    public MainActivityHolder(final MainActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {
        activity.moveToBackground();
    }
}
