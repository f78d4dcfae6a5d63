package app.dialog;

/**
 * Posted with a delay from RatingDialog.onCreate. It bounces star4 in from scale zero.
 */
public final class AnimateFourthStarRunnable implements Runnable {

    public final RatingDialog dialog;

    public AnimateFourthStarRunnable(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star4);
    }
}
