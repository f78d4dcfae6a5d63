/*
 * Click handler for two unrelated targets chosen by kind. Kind 0 confirms the group-add screen,
 * and any other kind selects the first star of a RatingDialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.dialog.PremiumDialog;
import app.dialog.RatingDialog;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.GroupAddActivity;

public final class GroupAddClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GroupAddClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GroupAddActivity activity = (GroupAddActivity) this.target;
                // Non-premium users only see the premium dialog; the name is not read or returned.
                if (!activity.settings.premium) {
                    new PremiumDialog(activity).show();
                } else {
                    // The name is trimmed before the emptiness test, so input of only spaces
                    // counts as empty and shows the toast instead of finishing.
                    boolean emptyName = activity.nameInput.getText().toString().trim().isEmpty();

                    if (emptyName) {
                        Toast.makeText(activity, R.string.p, Toast.LENGTH_SHORT).show();
                    }

                    if (!emptyName) {
                        String name = activity.nameInput.getText().toString().trim();

                        // Create resulting intent with parameters
                        Intent resultIntent = new Intent();
                        // The trimmed name goes back to the caller under the "PHONE" extra with
                        // RESULT_OK. For example, input "  Team " returns "Team".
                        resultIntent.putExtra("PHONE", name);
                        activity.setResult(Activity.RESULT_OK, resultIntent);

                        activity.finish();
                    }
                }
                return;
            default:
                ((RatingDialog) this.target).selectStar(((RatingDialog) this.target).star1);
                return;
        }
    }
}
