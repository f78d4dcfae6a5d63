/*
 * On click it shows the light check, hides the dark check, calls applyTextColors(true) and raises
 * revealDark to the front. On Lollipop and later it also grows revealDark in a circle from its
 * centre. It then sets darkTheme to true in the shared settings, which ThemeConfirmClickListener
 * later saves.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.ThemeConfigActivity;

import data.Settings2;

public final class ThemeHideClickListener implements View.OnClickListener {
    public final ThemeConfigActivity activity;
    public final Settings2 settings;

    public ThemeHideClickListener(ThemeConfigActivity a, Settings2 s) {
        activity = a; settings = s;
    }

    @Override
    public void onClick(View v) {
        activity.themeLightCheck.setVisibility(View.VISIBLE);
        activity.themeDarkCheck.setVisibility(View.GONE);
        activity.applyTextColors(true);
        activity.revealDark.bringToFront();
        // The circular reveal exists only from Lollipop on, so older devices just get the view
        // raised with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int cx = activity.revealDark.getWidth() / 2;
            int cy = activity.revealDark.getHeight() / 2;
            int finalRadius = Math.max(cx, cy);
            // For example, a 1080×1920 view gives cx 540, cy 960 and a final radius of 1152, which
            // reaches its corners about 1101 px away.
            float radiusMax = finalRadius * 1.2f;
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(
                    activity.revealDark, cx, cy, 0, radiusMax);
            anim.setDuration(440);
            anim.start();
        }
        settings.darkTheme = true;
    }
}
