// Project logic under a library name: RatingDialog's third delayed post (1100 ms), bouncing star3 in like AnimateFirstStarRunnable.
package androidx.emoji2.text;

import app.dialog.RatingDialog;

public final class l_2 implements Runnable {
    public final RatingDialog dialog;
    public final int kind;

    public l_2(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star3);
    }
}
