/*
 * Animates a view back to translationX 0 over the activity's animationDuration with ease-in-out
 * timing. On finish it hands the same view and index to ViewSlideEndAction, which calls
 * MainActivity.slideView.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

public final class SlideInAnimator implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final View view;

    public SlideInAnimator(MainActivity mainActivity, View view, int i) {
        this.activity = mainActivity;
        this.view = view;
        this.index = i;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        View view = this.view;
        int index = this.index;
        view.animate().translationX(0.0F).setDuration(mainActivity.animationDuration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new ViewSlideEndAction(mainActivity, view, index)).start();
    }
}
