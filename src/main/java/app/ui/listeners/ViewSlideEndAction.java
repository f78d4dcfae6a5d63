/*
 * Animation end action that passes the finished view and its index back to MainActivity.slideView.
 * Together with SlideInAnimator it chains the next slide step.
 */
package app.ui.listeners;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

public final class ViewSlideEndAction implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final View view;

    public ViewSlideEndAction(MainActivity mainActivity, View view, int i) {
        this.activity = mainActivity;
        this.view = view;
        this.index = i;
    }

    @Override
    public final void run() {
        this.activity.slideView(this.view, this.index);
    }
}
