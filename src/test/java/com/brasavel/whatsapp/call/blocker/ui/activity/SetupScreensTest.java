/*
 * Tests three setup screens. Battery help asks for an optimisation exemption and moves to main
 * once it is granted. InfoActivity shows the version and opens the privacy page. PremiumDialog
 * closes itself and opens GetPremiumActivity, which finishes at once.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PremiumDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    @Rule public TestSupport support = new TestSupport();

    /** Job 16: the button asks to ignore battery optimisation; once exempt the screen goes to main. */
    @Test
    public void batHelpAsksForExemptionThenGoesToMain() {
        ActivityController<BatHelpActivity> controller = Robolectric.buildActivity(BatHelpActivity.class).setup();
        BatHelpActivity activity = controller.get();
        activity.findViewById(R.id.btn).performClick();
        Intent ask = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // The request carries the app's own package URI, which
        // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS requires as its data.
        assertEquals("package:" + activity.getPackageName(), ask.getDataString());

        // The exemption is set on the ShadowPowerManager; the restart and start cycle without a
        // resume then shows the check runs on coming back.
        Shadows.shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        controller.pause().stop().restart().start();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Jobs 17 and 18: Info shows the version and opens the privacy page; the premium dialog opens GetPremiumActivity, which finishes at once. */
    @Test
    public void infoAndPremium() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The version text is expected to match this literal exactly.
        assertEquals("1.2.B", ((TextView) info.findViewById(R.id.version)).getText().toString());
        info.findViewById(R.id.licences).performClick();
        assertEquals("https://sites.google.com/view/wacb-privacy-policy",
                Shadows.shadowOf(info).getNextStartedActivity().getDataString());

        // The dialog is built on the info activity, so the intent it starts lands on that
        // activity's shadow.
        PremiumDialog dialog = new PremiumDialog(info);
        dialog.show();
        dialog.findViewById(R.id.btn).performClick();
        // Clicking the button must dismiss the dialog as well as start the premium screen.
        assertFalse(dialog.isShowing());
        assertEquals(GetPremiumActivity.class.getName(),
                Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // GetPremiumActivity must finish during its own setup.
        assertTrue(Robolectric.buildActivity(GetPremiumActivity.class).setup().get().isFinishing());
    }
}
