/*
 * Editor-action listener that reapplies GraceActivity's duration when the keyboard's Done action
 * is sent.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

public final class SubmitActionListener implements TextView.OnEditorActionListener {
    public final GraceActivity activity;

    public SubmitActionListener(GraceActivity graceActivity) {
        this.activity = graceActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 = EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            this.activity.applyDuration();
        }
        // Returning false lets the system's default handling for the action still run after the
        // duration is applied.
        return false;
    }
}
