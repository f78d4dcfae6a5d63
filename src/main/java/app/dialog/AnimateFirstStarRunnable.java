/*
 * Bounces the dialog's first star into view; RatingDialog posts it 700 ms after creation.
 */
package app.dialog;

public final class AnimateFirstStarRunnable implements Runnable {

    public final RatingDialog dialog;

    public AnimateFirstStarRunnable(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star1);
    }
}
