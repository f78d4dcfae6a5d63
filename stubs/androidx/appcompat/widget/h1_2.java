// Project logic under a library name: RatingDialog's fifth delayed post (1500 ms), bouncing star5 in like AnimateFirstStarRunnable.
package androidx.appcompat.widget;

import app.dialog.RatingDialog;

public final class h1_2 implements Runnable {
    public final RatingDialog dialog;
    public final int kind;

    public h1_2(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        dialog.animateStar(dialog.star5);
    }
}
