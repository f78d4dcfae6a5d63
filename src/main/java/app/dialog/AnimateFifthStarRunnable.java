package app.dialog;

/**
 * Posted with a delay from RatingDialog.onCreate. It bounces star5 in from scale zero.
 */
public final class AnimateFifthStarRunnable implements Runnable {

    public final RatingDialog dialog;

    public AnimateFifthStarRunnable(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star5);
    }
}
