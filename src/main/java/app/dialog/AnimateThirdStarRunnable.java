package app.dialog;

/**
 * Posted with a delay from RatingDialog.onCreate. It bounces star3 in from scale zero.
 */
public final class AnimateThirdStarRunnable implements Runnable {

    public final RatingDialog dialog;

    public AnimateThirdStarRunnable(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star3);
    }
}
