/*
 * Checks the group-name screen: with premium, Next returns the trimmed name in the "PHONE" extra
 * with RESULT_OK. Without premium, Next opens the premium dialog and sets no result, the banner
 * opens the premium screen, and back simply finishes.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PremiumDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupAddActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Job 13 with premium: an empty name only toasts; a name is returned trimmed as PHONE. */
    @Test
    public void premiumReturnsTheName() {
        TestSupport.buyPremium();
        GroupAddActivity a = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        assertEquals(View.GONE, a.premiumBanner.getVisibility());
        // A name made only of spaces counts as empty: a toast is shown and the screen stays open.
        a.nameInput.setText("   ");
        a.nextButton.performClick();
        assertEquals(a.getString(R.string.p), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Surrounding spaces are stripped, so " Family " is returned as "Family".
        a.nameInput.setText(" Family ");
        a.nextButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("Family", shadowOf(a).getResultIntent().getStringExtra("PHONE"));
    }

    /** No premium: Next shows the premium dialog, no result; the banner opens premium; back leaves. */
    @Test
    public void withoutPremiumNextAsksForPremium() {
        GroupAddActivity a = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        a.nameInput.setText("Family");
        // Without premium a valid name still sets no result; the premium dialog is shown instead.
        a.nextButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
        a.premiumBanner.performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Back finishes the screen with no result intent set.
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
