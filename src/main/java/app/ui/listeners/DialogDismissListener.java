/*
 * Reacts to a dialog closing in one of two modes. Mode 0 shows an interstitial for a
 * TimerConfigActivity through AdConsentHelper and then goes back. Any other mode acts on a
 * RatingDialog. If its animate flag is set, it clears the exit request, marks an ad reload as
 * pending and moves the task to the background. Otherwise it dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

import app.dialog.RatingDialog;
import util.AdConsentHelper;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Object owner;

    public final int i;

    public DialogDismissListener(final Object a, int mode) {
        this.owner = a;
        this.i = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (i) {
            case 0: {
                final TimerConfigActivity a = (TimerConfigActivity) owner;
                AdConsentHelper.handleInterstitial(a);
                // Going back through the dispatcher lets any registered back callbacks run first.
                a.getOnBackPressedDispatcher().onBackPressed();
                break;
            } default: {
                RatingDialog d = (RatingDialog) owner;
                if (d.animate) {
                    MainActivity.exitRequested = false;
                    MainActivity.adReloadPending = true;
                    d.activity.moveTaskToBack(true);
                } else {
                    d.dismiss();
                }
            }
        }
    }
}
