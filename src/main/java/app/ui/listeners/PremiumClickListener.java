/*
 * Opens the premium screen from one of two places chosen by kind. Kind 0 opens it from the
 * group-add screen. Any other kind opens it from a PremiumDialog, using the dialog's stored
 * context and then dismissing the dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.dialog.PremiumDialog;
import com.brasavel.whatsapp.call.blocker.ui.activity.GetPremiumActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.GroupAddActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public PremiumClickListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((GroupAddActivity) this.activity).startActivity(new Intent( (GroupAddActivity) this.activity, GetPremiumActivity.class));
                return;
            default:
                final PremiumDialog dialog = (PremiumDialog) this.activity;

                dialog.context.startActivity(new Intent(dialog.context, GetPremiumActivity.class));
                // Dismissal comes after the start call, so the dialog closes as the new screen
                // opens.
                dialog.dismiss();
                return;
        }
    }
}
