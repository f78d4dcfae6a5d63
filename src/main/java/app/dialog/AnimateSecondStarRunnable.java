/*
 * Bounces the dialog's second star into view; RatingDialog posts it 900 ms after creation.
 */
package app.dialog;

public final class AnimateSecondStarRunnable implements Runnable {

    public final RatingDialog dialog;

    public AnimateSecondStarRunnable(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star2);
    }
}
