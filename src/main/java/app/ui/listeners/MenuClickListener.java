package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

/**
 * The menu button opens the drawer; onBackPressed and the drawer's items close it.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MenuClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
