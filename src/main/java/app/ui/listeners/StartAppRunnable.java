/*
 * Captures a view and three integers so that a later run() calls animateSquare on the start screen
 * with exactly these values, which are fixed at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;

public final class StartAppRunnable implements Runnable {
    public final StartAppActivity activity;
    public final View view;
    public final int posX;
    public final int posY;
    public final int posZ;

    public StartAppRunnable(StartAppActivity activity, View view, int posX, int posY, int posZ) {
        this.activity = activity;
        this.view = view;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    @Override
    public final void run() {
        this.activity.animateSquare(view, posX, posY, posZ);
    }
}
