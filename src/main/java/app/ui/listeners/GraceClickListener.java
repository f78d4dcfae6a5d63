/*
 * Mode 0 opens GraceActivity from a ConfigurationActivity, and any other mode presses back on a
 * WhiteListActivity. The owner is stored as Object and cast on click, so the activity passed in
 * must match the mode.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.brasavel.whatsapp.call.blocker.ui.activity.ConfigurationActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.WhiteListActivity;

public final class GraceClickListener implements View.OnClickListener {

    public final Object activity;

    public final int i;

    public GraceClickListener(final AppCompatActivity a, int mode) {
        activity = a;
        this.i = mode;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0: {
                ConfigurationActivity a = (ConfigurationActivity) activity;
                a.startActivity(new Intent(a, GraceActivity.class));
                break;
            } default: {
                WhiteListActivity a = (WhiteListActivity) activity;
                a.onBackPressed();
            }
        }
    }
}
