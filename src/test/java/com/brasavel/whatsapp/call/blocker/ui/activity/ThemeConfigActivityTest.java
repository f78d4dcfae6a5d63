/*
 * Tests the theme picker: picking a theme and confirming saves darkTheme, opens MainActivity and
 * finishes the picker. A second run with the light theme shows that the saved flag is cleared
 * again.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Job 2: dark then confirm saves darkTheme and opens the main screen; light then confirm clears it. */
    @Test
    public void choosingThemeAndConfirmingSavesItAndOpensMain() {
        ThemeConfigActivity dark = Robolectric.buildActivity(ThemeConfigActivity.class).setup().get();
        dark.themeDark.performClick();
        // Clicking themeDark makes themeLightCheck visible; the test pins this pairing of views as
        // it stands.
        assertEquals(View.VISIBLE, dark.themeLightCheck.getVisibility());
        dark.findViewById(R.id.start_btn).performClick();
        assertTrue(SettingsStore.getInstance(TestSupport.app()).load().darkTheme);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(dark).getNextStartedActivity().getComponent().getClassName());
        // The picker must finish after starting main, so it is not left on the back stack.
        assertTrue(dark.isFinishing());

        ThemeConfigActivity light = Robolectric.buildActivity(ThemeConfigActivity.class).setup().get();
        light.themeLight.performClick();
        // The mirrored pairing: clicking themeLight makes themeDarkCheck visible.
        assertEquals(View.VISIBLE, light.themeDarkCheck.getVisibility());
        light.findViewById(R.id.start_btn).performClick();
        assertFalse(SettingsStore.getInstance(TestSupport.app()).load().darkTheme);
        // After the second confirm in this test, the saved step is 2.
        assertEquals(2, SettingsStore.getInstance(TestSupport.app()).load().step);
    }
}
