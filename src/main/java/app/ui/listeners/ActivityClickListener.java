/*
 * Routes a click to one of three screens by the kind code given at construction. Kind 0 opens an
 * add-options dialog on the blacklist screen, kind 1 starts the premium screen from the main
 * screen, and any other kind toggles the tapped view on the timer screen. The target is stored
 * untyped and cast in each branch, so the kind must match the screen the listener was built with,
 * or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.ui.activity.BlacklistActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.GetPremiumActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.TimerConfigActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                final BlacklistActivity this_ = (BlacklistActivity) this.target;
                // Strings that you're passing in the ArrayAdapter constructor
                // would be the options of that dialog.
                String[] opciones = {this_.getString(R.string.add_from_comtact), this_.getString(R.string.add_from_unknown_number), this_.getString(R.string.add_group)};

                // Generating the ArrayAdapter using String[] opciones
                ArrayAdapter adapter = new ArrayAdapter(this_, R.layout.select_dialog_item, opciones);

                // Initializing the builder object
                AlertDialog.Builder builder = new AlertDialog.Builder(this_);

                // The tapped row's position goes to AddOptionChoiceListener, so the order of
                // opciones decides which of positions 0 to 2 each option has.
                builder.setAdapter(adapter, new AddOptionChoiceListener(this_));
                // Building the AlertDialog using the AlertDialog.Builder object
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            case 1:
                ((MainActivity) this.target).startActivity(new Intent( (MainActivity) this.target, GetPremiumActivity.class));
                return;
            default:
                TimerConfigActivity.toggleSelected((TimerConfigActivity) this.target, view);
                return;
        }
    }
}
