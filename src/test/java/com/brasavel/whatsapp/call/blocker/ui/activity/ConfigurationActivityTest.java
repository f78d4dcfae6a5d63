/*
 * Checks the settings screen: theme changes, links to other screens, and call-type choices that
 * depend on premium. A theme click must finish the screen and start it again with REFRESH set.
 * pick() opens that restart intent as a new instance so chains of switches can be followed. What
 * back does depends on whether the current theme differs from the one at first open. Saved values
 * are always read back from SettingsStore, not from the views.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PremiumDialog;
import data.Settings2;
import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * Loads from the store on every call, so each assertion sees the latest save.
     */
    static Settings2 settings() {
        return SettingsStore.getInstance(TestSupport.app()).load();
    }

    static ConfigurationActivity open(Intent intent) {
        return Robolectric.buildActivity(ConfigurationActivity.class, intent).setup().get();
    }

    /** Picks a theme option and returns the screen restarted by it. */
    static ConfigurationActivity pick(ConfigurationActivity a, int option) {
        a.findViewById(option).performClick();
        assertTrue(a.isFinishing());
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfigurationActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("REFRESH", false));
        return open(restart);
    }

    /** Job 9: dark theme saved, screen restarts in it; back then restarts the main screen. */
    @Test
    public void themeSwitchRestartsThenBackRestartsMain() {
        ConfigurationActivity b = pick(open(null), R.id.theme_dark);
        assertTrue(settings().darkTheme);
        assertEquals(View.VISIBLE, b.darkThemeCheck.getVisibility());
        assertEquals(View.GONE, b.lightThemeCheck.getVisibility());
        // After the theme has changed, back is expected to start the main screen as well as
        // finish.
        b.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    /** The theme at first open survives restarts: switched and back again, back is plain. */
    @Test
    public void themeChangedBackIsPlainBack() {
        // Dark then light brings the theme back to the one at first open. Back then only finishes
        // and starts nothing, so the first-open theme must survive both restarts.
        ConfigurationActivity c = pick(pick(open(null), R.id.theme_dark), R.id.theme_light);
        assertFalse(settings().darkTheme);
        c.onBackPressed();
        assertNull(shadowOf(c).getNextStartedActivity());
        assertTrue(c.isFinishing());
    }

    /** The links open blacklist (with switch), whitelist, schedule, grace and battery help. */
    @Test
    public void linksOpenTheirScreens() {
        ConfigurationActivity a = open(null);
        assertEquals(View.VISIBLE, a.batteryOptimizationPanel.getVisibility());
        // Keeps the ids as declared in the layout, including "shedule"; links and screens pair up
        // by index.
        int[] links = {R.id.blacklist, R.id.whitelist, R.id.shedule, R.id.grace, R.id.bo_pan};
        Class<?>[] screens = {BlacklistActivity.class, WhiteListActivity.class, TimerConfigActivity.class,
                GraceActivity.class, BatHelpActivity.class};
        for (int i = 0; i < links.length; i++) {
            a.findViewById(links[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the blacklist link, index 0, sets ACTION true; every other screen is opened
            // without it.
            assertEquals(i == 0, next.getBooleanExtra("ACTION", false));
        }
    }

    /** Without premium a stored VO is forced to AL, the choices locked; they and the badge ask for premium. */
    @Test
    public void callTypeNeedsPremium() {
        Settings2 s = settings();
        s.callType = "VO";
        SettingsStore.getInstance(TestSupport.app()).save(s);
        ConfigurationActivity a = open(null);
        // The forced value is written back to the store on open, not only shown in the radio
        // group.
        assertEquals("AL", settings().callType);
        assertTrue(a.allCallsRadio.isChecked());
        assertFalse(a.voiceCallsRadio.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.premium_badge).getVisibility());
        for (int id : new int[]{R.id.r, R.id.get_premium}) {
            // Resetting before each click makes the check see the dialog opened by this click, not
            // the previous one.
            ShadowDialog.reset();
            a.findViewById(id).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        }
    }

    /** Premium: badge hidden, VO and VI saved, the saved choice checked on reopening. */
    @Test
    public void premiumSavesCallType() {
        TestSupport.buyPremium();
        ConfigurationActivity a = open(null);
        assertEquals(View.GONE, a.findViewById(R.id.premium_badge).getVisibility());
        a.voiceCallsRadio.performClick();
        assertEquals("VO", settings().callType);
        a.videoCallsRadio.performClick();
        assertEquals("VI", settings().callType);
        // A fresh instance reads the saved "VI" and checks the video option.
        assertTrue(open(null).videoCallsRadio.isChecked());
    }
}
