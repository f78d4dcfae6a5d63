/*
 * Click handler whose behaviour depends on kind, fixed at construction. Kind 0 treats target as a
 * TimerConfigActivity and runs its back handling. Any other kind treats target as a RatingDialog
 * and selects its star3.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

import app.dialog.RatingDialog;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // The cast on each branch throws ClassCastException if target does not match the kind it
        // was built with.
        switch (this.kind) {
            case 0:
                TimerConfigActivity timerConfigActivity = (TimerConfigActivity) this.target;
                timerConfigActivity.onBackPressed();
                return;
            default:
                ((RatingDialog) this.target).selectStar(((RatingDialog) this.target).star3);
                return;
        }
    }
}
