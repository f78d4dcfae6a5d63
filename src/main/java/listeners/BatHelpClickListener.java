package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.BatHelpActivity;

/**
 * Asks the system to exempt this app from battery optimisation; BatHelpActivity.onStart moves on
 * once it is.
 */
public final class BatHelpClickListener implements View.OnClickListener {
    public final BatHelpActivity activity;
    public final int kind;

    public BatHelpClickListener(BatHelpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
