/*
 * Animates a view to 30% alpha and unit scale while moving it up by offsetY, using an
 * anticipate-overshoot interpolator over duration. When that ends, ViewReturnRunnable takes the
 * same activity, view, duration, delay and offsetY for the next stage.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;

public final class ViewFadeRunnable implements Runnable {
    public final StartAppActivity activity;
    public final View view;
    public final int offsetY;
    public final int duration;
    public final int delay;

    public ViewFadeRunnable(StartAppActivity a, View view, int offsetY, int duration, int delay) {
        this.activity = a;
        this.view = view;
        this.offsetY = offsetY;
        this.duration = duration;
        this.delay = delay;
    }

    @Override
    public void run() {
        // translationY is the negated offset, so an offsetY of 40 moves the view to −40 px, that
        // is, upward.
        view.animate().alpha(0.3f).scaleX(1.0f).scaleY(1.0f).translationY(-offsetY)
                .withEndAction(new ViewReturnRunnable(activity, view, duration, delay, offsetY))
                .setDuration(duration).setInterpolator(new AnticipateOvershootInterpolator()).start();
    }
}
