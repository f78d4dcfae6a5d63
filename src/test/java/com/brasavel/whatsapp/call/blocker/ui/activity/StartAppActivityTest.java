/*
 * Tests the launch screen. launch() resets the ad consent helper's static state, pauses
 * animations, builds StartAppActivity and polls until it finishes, then returns the intent for the
 * next screen. Settings.step counts launches: a fresh install goes to the theme picker, a later
 * launch goes to main, and the count stops once the intro is marked done. Premium users skip the
 * interstitial request.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import data.Settings2;
import data.SettingsStore;
import util.AdConsentHelper;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Launches the start screen as a new process would and returns the screen it moves on to. */
    static Intent launch() throws InterruptedException {
        // Static ad state would otherwise carry over between launches in one test, so it is
        // released to mimic a new process.
        AdConsentHelper.release();
        TestSupport.pauseAnimations();
        StartAppActivity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        // Polls for at most 200 rounds of 20 ms sleep plus 50 ms of looper time, about 4 s real
        // and 10 s looper, then fails if the screen has still not finished.
        for (int i = 0; i < 200 && !start.isFinishing(); i++) {
            Thread.sleep(20);
            TestSupport.idle(50);
        }
        assertTrue(start.isFinishing());
        return Shadows.shadowOf(start).getNextStartedActivity();
    }

    static Settings2 settings() {
        return SettingsStore.getInstance(TestSupport.app()).load();
    }

    /** Job 1: fresh install -> theme picker with the ad failing and messaging auto-init saved; later runs -> main screen, counting launches. */
    @Test
    public void launchGoesToThemePickerThenMainCountingLaunches() throws Exception {
        // A fresh install leads to the theme picker.
        assertEquals(ThemeConfigActivity.class.getName(), launch().getComponent().getClassName());
        // The interstitial is requested but no ad arrives in the test, and the screen still moves
        // on.
        assertTrue(AdConsentHelper.interstitialRequested);
        assertNull(AdConsentHelper.interstitialAd);
        // The first launch stores messaging auto-init as true in the messaging library's
        // preferences.
        assertTrue(TestSupport.app().getSharedPreferences("com.google.firebase.messaging", 0)
                .getBoolean("auto_init", false));
        // The step is still 0 after the first launch.
        assertEquals(0, settings().step);

        Robolectric.buildActivity(ThemeConfigActivity.class).setup().get()
                .findViewById(R.id.start_btn).performClick();
        // After the theme is confirmed, the next launch reaches main with step 2 and the intro not
        // yet done.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(2, settings().step);
        assertFalse(settings().introDone);
    }

    /** The launch count rule: step 7 becomes 8 and marks the intro done; from 9 it stays. */
    @Test
    public void launchCountStopsAfterIntro() throws Exception {
        Settings2 s = settings();
        // Starting from 7, one launch brings the step to 8 and sets introDone.
        s.step = 7;
        SettingsStore.getInstance(TestSupport.app()).save(s);
        launch();
        assertEquals(8, settings().step);
        assertTrue(settings().introDone);
        s.step = 9;
        SettingsStore.getInstance(TestSupport.app()).save(s);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // From 9 a launch leaves the step unchanged, so counting has stopped.
        assertEquals(9, settings().step);
    }

    /** Premium skips the launch interstitial and proceeds at once. */
    @Test
    public void premiumSkipsInterstitial() throws Exception {
        // buyPremium must leave premium set in the saved settings before launch.
        TestSupport.buyPremium();
        assertTrue(settings().premium);
        Intent next = launch();
        // A premium launch makes no interstitial request and still goes to the theme picker, since
        // this is a fresh install.
        assertFalse(AdConsentHelper.interstitialRequested);
        assertEquals(ThemeConfigActivity.class.getName(), next.getComponent().getClassName());
    }
}
