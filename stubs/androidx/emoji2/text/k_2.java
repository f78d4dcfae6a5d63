// Project logic under a library name: RatingDialog's fourth delayed post (1300 ms), bouncing star4 in like AnimateFirstStarRunnable.
package androidx.emoji2.text;

import app.dialog.RatingDialog;

public final class k_2 implements Runnable {
    public final RatingDialog dialog;
    public final int kind;

    public k_2(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star4);
    }
}
