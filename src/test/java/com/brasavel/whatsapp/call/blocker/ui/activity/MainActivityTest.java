/*
 * Tests for the main screen, built on launch(), which writes a launch step and a rated flag into
 * SettingsStore, grants listener access, builds MainActivity and waits for its background list
 * loaders. The started() helper drains intents the screen fired, and frames() advances the looper
 * clock so animations move. The tests cover the two app rows and the MainService component state,
 * the four block modes and their persistence, the log and blacklist previews, the icons and
 * drawer, the back sequence with its rating dialog and static ad flags, the prompts tied to the
 * launch step, and the redirect when access is missing.
 */
package com.brasavel.whatsapp.call.blocker.ui.activity;

import static com.brasavel.whatsapp.call.blocker.TestSupport.app;
import static com.brasavel.whatsapp.call.blocker.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.brasavel.whatsapp.call.blocker.model.WAType;
import com.brasavel.whatsapp.call.blocker.my_services.MainService;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.FeedbackDialog;
import app.dialog.RatingDialog;
import data.LogRepository;
import data.Settings2;
import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestSupport support = new TestSupport();

    /**
     * Settings are saved before building because the activity reads step and rated during setup;
     * without granted access it would leave for NotificationAccessConfigActivity, as
     * withoutAccessLeavesForSetup shows.
     */
    public static ActivityController<MainActivity> launch(int step, boolean rated) {
        Settings2 s = SettingsStore.getInstance(app()).load();
        s.step = step;
        s.rated = rated;
        SettingsStore.getInstance(app()).save(s);
        TestSupport.grantListenerAccess();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return c;
    }

    /** Lets the list loaders' threads hand their results to the main looper. */
    public static void settle() {
        // Each round sleeps 20 ms of real time so loader threads can post, then runs 50 ms of
        // looper time to deliver what they posted; ten rounds give about 200 ms real and 500 ms
        // looper time.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle(50);
        }
    }

    /** Moves the clock frame by frame, so animations advance. */
    public static void frames(int ms) {
        // Advances in 50 ms steps and rounds up: frames(750) runs idle 16 times for t = 0, 50,
        // ..., 750, which is 800 ms.
        for (int t = 0; t < ms; t += 50) idle(50);
    }

    static String started() {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the queue
        // and return null once it is empty.
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Job 4: the WhatsApp and Business rows turn their switch, the service and the locker. */
    @Test
    public void appRowsTurnServiceOnAndLockerOff() {
        MainActivity a = launch(2, false).get();
        PackageManager pm = a.getPackageManager();
        ComponentName service = new ComponentName(a, MainService.class);
        // With neither app enabled at first, the locker covering the service settings is shown.
        assertEquals(View.VISIBLE, a.serviceConfigsLocker.getVisibility());
        // Enabling WhatsApp must check its switch, hide the locker, enable the MainService
        // component and save whatsAppEnabled.
        a.whatsAppOption.performClick();
        assertTrue(a.whatsAppSwitch.isChecked());
        assertEquals(View.GONE, a.serviceConfigsLocker.getVisibility());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(service));
        assertTrue(SettingsStore.getInstance(a).load().whatsAppEnabled);
        // Business goes on before WhatsApp goes off, so one app stays enabled throughout and the
        // locker stays hidden.
        a.smsOption.performClick();
        a.whatsAppOption.performClick();
        assertTrue(a.smsSwitch.isChecked());
        assertEquals(View.GONE, a.serviceConfigsLocker.getVisibility());
        Settings2 s = SettingsStore.getInstance(a).load();
        assertTrue(s.businessEnabled && !s.whatsAppEnabled);
        // Turning Business off leaves no app enabled, which brings the locker back and disables
        // the service component.
        a.smsOption.performClick();
        assertEquals(View.VISIBLE, a.serviceConfigsLocker.getVisibility());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(service));
    }

    /** Job 4: each mode selects one view, sets its text, shows the custom panel only for C, is kept. */
    @Test
    public void modesSelectOneDescribeAndSave() {
        MainActivity a = launch(2, false).get();
        TextView[] views = {a.modeAll, a.modePn, a.modeUnknown, a.modeCustom};
        String[] modes = {"ALL", "PN", "UN", "C"};
        int[] texts = {R.string.mode_all, R.string.mode_pn, R.string.mode_un, R.string.mode_c};
        // The order visits every mode, repeats PN, and ends on custom (index 3) so the relaunch
        // below can check that C was persisted.
        for (int i : new int[] {3, 1, 2, 1, 0, 3}) {
            views[i].performClick();
            // Exactly one of the four mode views is selected: the one just clicked.
            for (int j = 0; j < 4; j++) assertEquals(i == j, views[j].isSelected());
            assertEquals(a.getString(texts[i]), a.modeDescription.getText().toString());
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, a.customConfigPanel.getVisibility());
            assertEquals(modes[i], SettingsStore.getInstance(a).load().mode);
        }
        // A fresh launch reads the saved mode C, so the custom view and panel come back selected
        // and visible.
        MainActivity b = launch(2, false).get();
        assertTrue(b.modeCustom.isSelected() && !b.modeAll.isSelected());
        assertEquals(View.VISIBLE, b.customConfigPanel.getVisibility());
    }

    /** Job 4: the blacklist preview and the 8 newest logs load, with their empty panels. */
    @Test
    public void listsLoadWithEmptyPanels() {
        ActivityController<MainActivity> c = launch(2, false);
        MainActivity a = c.get();
        // Nothing is stored yet, so both previews start on their empty panels.
        assertEquals(View.VISIBLE, a.logsEmptyPanel.getVisibility());
        assertEquals(View.VISIBLE, a.contactListEmptyPanel.getVisibility());
        List<Log> logs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Log log = new Log();
            log.setTitle("caller " + i);
            log.setWaType(WAType.WB);
            logs.add(log);
        }
        LogRepository.getInstance(a).saveCallLogs(logs);
        List<MyContact> contacts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MyContact contact = new MyContact();
            contact.setName("Ann " + i);
            contact.setPhone("+1555000" + i);
            contacts.add(contact);
        }
        LogRepository.getInstance(a).saveBlacklist(contacts);
        a.modeCustom.performClick();
        // The data was saved after launch, so the test relies on the pause and resume cycle to
        // reload both lists and on settle() to wait for the loaders.
        c.pause().resume();
        settle();
        // Ten logs are stored but only 8 rows appear, and "caller 0" leads, so the first stored
        // log comes first.
        assertEquals(8, a.logList.getChildCount());
        assertEquals("caller 0", a.logs.get(0).getTitle());
        assertEquals(View.GONE, a.logsEmptyPanel.getVisibility());
        assertEquals(4, a.contactList.getChildCount());
        // the horizontal preview keeps every row at its own width
        for (int i = 0; i < 4; i++) {
            View row = a.contactList.getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs, giving each row its natural width; equality
            // with the laid-out width means the rows are not stretched.
            row.measure(0, 0);
            assertEquals(row.getMeasuredWidth(), row.getWidth());
        }
        assertEquals(View.GONE, a.contactListEmptyPanel.getVisibility());
    }

    /** Job 4: view more, premium, time, the drawer and its items; the header loops while open. */
    @Test
    public void iconsAndDrawerOpenTheirScreens() {
        TestSupport.pauseAnimations();
        MainActivity a = launch(2, false).get();
        a.findViewById(R.id.view_more_logs).performClick();
        assertEquals(LogActivity.class.getName(), started());
        a.premiumIcon.performClick();
        assertEquals(GetPremiumActivity.class.getName(), started());
        a.timeIcon.performClick();
        assertEquals(TimerConfigActivity.class.getName(), started());
        NavigationView nav = a.findViewById(R.id.nav_view);
        View v1 = nav.getHeaderView(0).findViewById(R.id.v1);
        Class<?>[] screens = {ConfigurationActivity.class, InfoActivity.class};
        // Three passes each open the drawer and click row i: rows 0 and 1 must open
        // ConfigurationActivity and InfoActivity, and row 2 leaves the FeedbackDialog checked
        // after the loop.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.menu).performClick();
            assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
            if (i == 0) {
                // The header view v1 is moved after 750 ms and still moved 3500 ms later, so its
                // animation keeps looping while the drawer is open.
                frames(750);
                assertTrue(v1.getTranslationX() > 0);
                frames(3500);
                assertTrue(v1.getTranslationX() > 0);
            }
            nav.rows.get(i).performClick();
            assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
            if (i < 2) assertEquals(screens[i].getName(), started());
            if (i == 0) {
                // Once the drawer closes, v1 returns to zero within 4000 ms and stays there for
                // another 4000 ms.
                frames(4000);
                assertEquals(0f, v1.getTranslationX(), 0f);
                frames(4000);
                assertEquals(0f, v1.getTranslationX(), 0f);
            }
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
    }

    /** Job 4: back closes the drawer, then offers rating when not rated, then leaves; rated leaves at once. */
    @Test
    public void backSequence() {
        TestSupport.pauseAnimations();
        ActivityController<MainActivity> c = launch(2, false);
        MainActivity a = c.get();
        a.findViewById(R.id.menu).performClick();
        // The first back only closes the open drawer and shows no dialog.
        a.onBackPressed();
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        // With rated false, the second back shows a RatingDialog and does not yet mark the ad for
        // reload.
        a.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        assertFalse(MainActivity.adReloadPending);
        // The third back sets adReloadPending instead of exitRequested, and after resume exactly
        // one ad view sits in the container.
        a.onBackPressed();
        assertTrue(MainActivity.adReloadPending);
        assertFalse(MainActivity.exitRequested);
        c.pause().resume();
        assertEquals(1, a.adContainer.getChildCount());

        // The flag is static and outlives the first activity, so it is cleared before the rated
        // launch is checked.
        MainActivity.adReloadPending = false;
        MainActivity b = launch(2, true).get();
        b.onBackPressed();
        // A rated user's first back opens no new dialog, because the latest dialog is still the
        // earlier one, and it goes straight to the ad reload.
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertTrue(MainActivity.adReloadPending);
    }

    /** Job 4: the rating prompt on the third launch only, the premium screen on launches <= 1 and 5. */
    @Test
    public void launchPrompts() {
        // Steps 0 to 6 are each launched with rated false: the premium screen is expected at steps
        // 0, 1 and 5, and the rating dialog only at step 3.
        for (int step = 0; step <= 6; step++) {
            MainActivity a = launch(step, false).get();
            List<String> opened = new ArrayList<>();
            // Every started intent is drained, since one launch may start more than one screen and
            // GetPremiumActivity need not be first.
            for (String next; (next = started()) != null; ) opened.add(next);
            assertEquals("step " + step, step <= 1 || step == 5, opened.contains(GetPremiumActivity.class.getName()));
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog's activity is compared so that a RatingDialog left over from an earlier
            // step does not count for this one.
            assertEquals("step " + step, step == 3, d instanceof RatingDialog && ((RatingDialog) d).activity == a);
        }
        // At step 3 a rated user gets no rating dialog bound to this activity.
        MainActivity rated = launch(3, true).get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d instanceof RatingDialog && ((RatingDialog) d).activity == rated);
    }

    /** Job 4: without listener access the screen leaves for the access setup. */
    @Test
    public void withoutAccessLeavesForSetup() {
        // Listener access is not granted here, unlike in launch().
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NotificationAccessConfigActivity.class.getName(), started());
        assertTrue(a.isFinishing());
    }
}
