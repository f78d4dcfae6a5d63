/*
 * Click handler whose kind picks the action: kind 0 acts as a back press on the group-add screen,
 * and any other kind dismisses a FeedbackDialog. The untyped target must be of the matching type.
 */
package app.ui.listeners;

import android.view.View;

import app.dialog.FeedbackDialog;
import com.brasavel.whatsapp.call.blocker.ui.activity.GroupAddActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DismissClickListener(Object type, int kind) {
        this.kind = kind;
        this.target = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((GroupAddActivity) this.target).onBackPressed();
                return;
            default:
                ((FeedbackDialog) this.target).dismiss();
                return;
        }
    }
}
