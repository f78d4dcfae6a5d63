/*
 * Selects the fourth star of its RatingDialog on click, which also shows the higher-rating
 * message.
 */
package app.dialog;

import android.view.View;

public final class RatingStarClickListener implements View.OnClickListener {

    public final RatingDialog dialog;

    public RatingStarClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.selectStar(dialog.star4);
    }
}
