package app.ui.listeners;

import android.view.View;

import app.dialog.RatingDialog;

/**
 * Click on the fifth star: selects star5 in the owning RatingDialog.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialog dialog;
    public final int kind;

    public RatingClickListener(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.selectStar(dialog.star5);
    }
}
