/*
 * Holds the GraceActivity it is built with and uses it both as the Context of an explicit intent
 * and as the starter, so each click puts GetPremiumActivity over the grace screen; the clicked
 * view is ignored.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.GetPremiumActivity;
import com.brasavel.whatsapp.call.blocker.ui.activity.GraceActivity;

/**
 * The grace screen's premium banner opens the premium screen.
 */
public final class GetPremiumClickListener implements View.OnClickListener {
    public final GraceActivity activity;

    public GetPremiumClickListener(GraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GetPremiumActivity.class));
    }
}
