/*
 * Key listener for the phone-number field that sends focus back to the prefix field when delete is
 * pressed on an empty number.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final UnknownNumberAddActivity activity;

    public BackspaceFocusListener(UnknownNumberAddActivity unknownNumberAddActivity) {
        this.activity = unknownNumberAddActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        UnknownNumberAddActivity activity = this.activity;
        // 67 = KeyEvent.KEYCODE_DEL; go back to the prefix when the number field is empty
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 67
                && activity.phoneEdit.getText().toString().isEmpty()) {
            activity.phoneCodeEdit.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the field still runs its normal key
        // handling.
        return false;
    }
}
