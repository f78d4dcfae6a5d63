package app.ui.listeners;

import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;

/**
 * Second half of a splash square's loop: brings the view back to where animateSquare left it, then
 * hands off to ViewFadeRunnable again, so the squares keep breathing while the splash is shown.
 */
public final class ViewReturnRunnable implements Runnable {
    public final StartAppActivity activity;
    public final View view;
    public final int duration;
    public final int delay;
    public final int offsetY;

    public ViewReturnRunnable(StartAppActivity a, View view, int duration, int delay, int offsetY) {
        this.activity = a;
        this.view = view;
        this.duration = duration;
        this.delay = delay;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        // delay carries animateSquare's breath (the square's resting offset, which may be
        // negative), so it is the translation to return to and not a start delay.
        view.animate().alpha(0.9f).scaleX(0.8f).scaleY(0.8f).translationY(delay)
                .withEndAction(new ViewFadeRunnable(activity, view, offsetY, duration, delay))
                .setDuration(duration).setInterpolator(new AnticipateOvershootInterpolator()).start();
    }
}
