/*
 * Key listener on the prefix field that moves focus to the phone-number field once the prefix is
 * full.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.UnknownNumberAddActivity;

public final class NumberKeyFocusListener implements View.OnKeyListener {
    public final UnknownNumberAddActivity activity;

    public NumberKeyFocusListener(UnknownNumberAddActivity unknownNumberAddActivity) {
        this.activity = unknownNumberAddActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        UnknownNumberAddActivity activity = this.activity;
        // 67 = KeyEvent.KEYCODE_DEL; move on once the prefix is complete
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() != 67 && activity.phoneCodeEdit.length() >= 3) {
            activity.phoneEdit.requestFocus();
        }
        // The event is not consumed, so the prefix field still processes the key.
        return false;
    }
}
