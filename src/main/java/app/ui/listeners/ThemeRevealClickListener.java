/*
 * On click it shows the dark check, hides the light check, calls applyTextColors(false) and raises
 * revealLight to the front. On Lollipop and later it also grows revealLight in a circle from its
 * centre. It then sets darkTheme to false in the shared settings, which are saved only when
 * ThemeConfirmClickListener runs.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.ui.activity.ThemeConfigActivity;

import data.Settings2;

public final class ThemeRevealClickListener implements View.OnClickListener {
    public final ThemeConfigActivity activity;
    public final Settings2 settings;

    public ThemeRevealClickListener(ThemeConfigActivity a, Settings2 s) {
        activity = a; settings = s;
    }

    @Override
    public void onClick(View v) {
        activity.themeDarkCheck.setVisibility(View.VISIBLE);
        activity.themeLightCheck.setVisibility(View.GONE);
        activity.applyTextColors(false);
        activity.revealLight.bringToFront();
        // The circular reveal exists only from Lollipop on, so older devices get the swap with no
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int cx = activity.revealLight.getWidth() / 2;
            int cy = activity.revealLight.getHeight() / 2;
            int finalRadius = Math.max(cx, cy);
            // For example, a 720×1280 view gives cx 360, cy 640 and a final radius of 768,
            // covering corners about 734 px away.
            float radiusMax = finalRadius * 1.2f;
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(
                    activity.revealLight, cx, cy, 0, radiusMax);
            anim.setDuration(440);
            anim.start();

        }
        settings.darkTheme = false;
    }
}
