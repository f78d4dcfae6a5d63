/*
 * Drives MainService as the notification system would. Each case posts a call-shaped notification
 * built by call() and counts "decline" broadcasts to tell whether the service sent the first
 * action. Saved calls are then read back through LogRepository. Settings change only through
 * set(), which loads, edits and saves Settings2 in SettingsStore, so the running service sees the
 * saved values. clockAt moves the default time zone so that the wall clock reads a chosen hour,
 * and tearDown restores the zone that was saved at construction.
 */
package com.brasavel.whatsapp.call.blocker.my_services;

import static com.brasavel.whatsapp.call.blocker.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.brasavel.whatsapp.call.blocker.model.MyDay;
import com.brasavel.whatsapp.call.blocker.model.WAType;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Consumer;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;
import data.TimeOfDay;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    @Rule public TestSupport support = new TestSupport();

    private static final String WA = "com.whatsapp", WB = "com.whatsapp.w4b";
    /**
     * The video text begins with the camera marker that the VI call type looks for; the voice text
     * does not.
     */
    private static final String VOICE = "Incoming voice call", VIDEO = "\uD83D\uDCF9 Incoming video call";
    private final TimeZone zone = TimeZone.getDefault();
    private MainService service;

    @Before
    public void setUp() {
        // The service is created but not connected, so each case calls its callbacks directly.
        service = Robolectric.buildService(MainService.class).create().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Each call loads the current saved settings, applies one edit and saves them, so earlier
     * edits in the same test remain in place.
     */
    private static void set(Consumer<Settings2> change) {
        SettingsStore store = SettingsStore.getInstance(app());
        Settings2 settings = store.load();
        change.accept(settings);
        store.save(settings);
    }

    /**
     * Every action shares one broadcast PendingIntent with action "decline", so sending any of
     * them shows up as one such broadcast. The extras keys are the values of
     * Notification.EXTRA_TITLE and EXTRA_TEXT.
     */
    private static Notification call(String title, String text, int actions) {
        PendingIntent decline = PendingIntent.getBroadcast(app(), 0, new Intent("decline"), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification();
        n.extras.putString("android.title", title);
        n.extras.putString("android.text", text);
        n.actions = new Notification.Action[actions];
        for (int i = 0; i < actions; i++) n.actions[i] = new Notification.Action(0, "a" + i, decline);
        return n;
    }

    /** Posts as the system does and tells whether the first action was sent. */
    private boolean blocks(String pkg, int id, Notification n) {
        // Broadcasts pile up during a test, so the count is compared before and after this one
        // post.
        int before = declines();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 0));
        return declines() > before;
    }

    private boolean blocks(String pkg, String title, String text) {
        // Id 23 with two actions is the call shape the service acts on, as
        // leavesOtherNotificationsAlone shows.
        return blocks(pkg, 23, call(title, text, 2));
    }

    private boolean blocks(String title) {
        return blocks(WA, title, VOICE);
    }

    /**
     * Counts every "decline" broadcast sent so far in this test.
     */
    private static int declines() {
        int count = 0;
        for (Intent i : shadowOf(app()).getBroadcastIntents()) if ("decline".equals(i.getAction())) count++;
        return count;
    }

    private static MyContact contact(String name) {
        MyContact c = new MyContact();
        c.setName(name);
        return c;
    }

    /**
     * The timestamp lies age milliseconds in the past.
     */
    private static Log record(String title, long age) {
        Log log = new Log();
        log.setTitle(title);
        log.setTimestamp(System.currentTimeMillis() - age);
        return log;
    }

    /** Sets java.util's clock (Calendar, which the schedule reads) to hour:30 of some day. */
    private static int clockAt(int hour) {
        // The target is local = hour:30 in milliseconds since midnight. The offset is that target
        // minus the current UTC time of day, wrapped into [-12 h, +12 h). For example, at 10:00
        // UTC with hour 12 the offset is +2:30. At 23:00 UTC with hour 3 the difference of -20 h
        // wraps to +4:30, which gives 03:30 on the next day. The returned weekday is read in the
        // new zone.
        long dayMs = 86400000L, local = hour * 3600000L + 1800000L;
        long offset = Math.floorMod(local - Math.floorMod(System.currentTimeMillis(), dayMs) + dayMs / 2, dayMs) - dayMs / 2;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /** Job: a WhatsApp voice call in mode ALL gets its first action sent and is logged, newest first. */
    @Test
    public void blocksCallAndLogsIt() {
        set(s -> s.whatsAppEnabled = true);
        // Only the WhatsApp switch is changed, and every other setting keeps its default.
        assertTrue(blocks(WA, "Alice", VOICE));
        assertTrue(blocks(WA, "Bob", VOICE));
        List<Log> logs = LogRepository.getInstance(app()).getCallLogs();
        assertEquals(2, logs.size());
        // The newest call comes first in the saved log.
        assertEquals("Bob", logs.get(0).getTitle());
        assertEquals("Alice", logs.get(1).getTitle());
        assertEquals(VOICE, logs.get(1).getMessage());
        assertEquals(WAType.WA, logs.get(1).getWaType());
    }

    /** Job: connecting posts the foreground "Call blocking is on" notification on channel SERVICE. */
    @Test
    public void connectGoesForeground() {
        // Connecting creates the SERVICE channel and starts the service in the foreground with its
        // notification.
        service.onListenerConnected();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(app().getSystemService(NotificationManager.class).getNotificationChannel("SERVICE"));
        assertEquals("SERVICE", n.getChannelId());
        assertEquals(app().getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Call blocking is on", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Each app's own switch decides for its package; Business calls are logged as WB. */
    @Test
    public void appSwitchesGateTheirPackage() {
        // With default settings both switches are off, and neither package is blocked.
        assertFalse(blocks(WA, "Alice", VOICE));
        assertFalse(blocks(WB, "Alice", VOICE));
        set(s -> s.businessEnabled = true);
        // The Business switch gates only the Business package.
        assertFalse(blocks(WA, "Alice", VOICE));
        assertTrue(blocks(WB, "Alice", VOICE));
        assertEquals(WAType.WB, LogRepository.getInstance(app()).getCallLogs().get(0).getWaType());
    }

    /** Only call-shaped notifications (package, id 23, two actions, extras) are touched. */
    @Test
    public void leavesOtherNotificationsAlone() {
        set(s -> s.whatsAppEnabled = true);
        // These cases differ from a real call in exactly one respect: package, id, action count,
        // missing extras or missing actions.
        assertFalse(blocks("com.other", 23, call("Alice", VOICE, 2)));
        assertFalse(blocks(WA, 22, call("Alice", VOICE, 2)));
        assertFalse(blocks(WA, 23, call("Alice", VOICE, 1)));
        Notification noExtras = call("Alice", VOICE, 2);
        noExtras.extras = null;
        assertFalse(blocks(WA, 23, noExtras));
        Notification noActions = call("Alice", VOICE, 2);
        noActions.actions = null;
        assertFalse(blocks(WA, 23, noActions));
        // Notifications that were ignored leave no log entries.
        assertTrue(LogRepository.getInstance(app()).getCallLogs().isEmpty());
    }

    /** VO blocks only voice calls, VI only video calls (text with the camera marker). */
    @Test
    public void callTypeVoiceOrVideo() {
        set(s -> { s.whatsAppEnabled = true; s.callType = "VO"; });
        // VO blocks the voice call and lets the video call through.
        assertTrue(blocks(WA, "Alice", VOICE));
        assertFalse(blocks(WA, "Alice", VIDEO));
        set(s -> s.callType = "VI");
        assertFalse(blocks(WA, "Alice", VOICE));
        assertTrue(blocks(WA, "Alice", VIDEO));
    }

    /** PN leaves number titles alone, UN leaves named titles alone. */
    @Test
    public void numberAndNameFilters() {
        set(s -> { s.whatsAppEnabled = true; s.mode = "PN"; });
        // Under PN the number title passes and the named title is blocked. A null title is also
        // blocked here, and under UN it passes.
        assertFalse(blocks("+33 6 12 34 56 78"));
        assertTrue(blocks("Alice"));
        assertTrue(blocks(null));
        set(s -> s.mode = "UN");
        assertTrue(blocks("+33 6 12 34 56 78"));
        assertFalse(blocks("Alice"));
        assertFalse(blocks(null));
    }

    /** C blocks only blacklisted titles, and a saved blacklist reaches the running service. */
    @Test
    public void customModeFollowsSavedBlacklist() {
        set(s -> { s.whatsAppEnabled = true; s.mode = "C"; });
        // Saving a new blacklist takes effect in the running service without recreating it.
        LogRepository.getInstance(app()).saveBlacklist(new ArrayList<>(List.of(contact("Alice"))));
        assertTrue(blocks("Alice"));
        assertFalse(blocks("Bob"));
        LogRepository.getInstance(app()).saveBlacklist(new ArrayList<>(List.of(contact("Bob"))));
        assertFalse(blocks("Alice"));
        assertTrue(blocks("Bob"));
    }

    /** Whitelisted titles pass only while exceptions are switched on. */
    @Test
    public void whitelistOnlyWhenEnabled() {
        set(s -> s.whatsAppEnabled = true);
        // saveContacts holds the whitelist, which has no effect while exceptions are off.
        LogRepository.getInstance(app()).saveContacts(new ArrayList<>(List.of(contact("Alice"))));
        assertTrue(blocks("Alice"));
        set(s -> s.whiteListEnabled = true);
        assertFalse(blocks("Alice"));
        assertTrue(blocks("Bob"));
    }

    /** Schedule (premium only): today's day and the window, start in, end out, across midnight too. */
    @Test
    public void scheduleDaysAndWindow() {
        // Records today's weekday at 12:30 so the schedule can exclude exactly that day.
        int today = clockAt(12);
        List<MyDay> otherDays = new ArrayList<>(Arrays.asList(MyDay.values()));
        otherDays.removeIf(d -> MyDay.haveDay(Collections.singletonList(d), today));
        set(s -> { s.whatsAppEnabled = true; s.timerEnabled = true; s.timerDays = otherDays;
            s.startTime = new TimeOfDay(9, 0, 0); s.endTime = new TimeOfDay(17, 0, 0); });
        // Before premium the schedule is ignored, so the call is blocked even though today is not
        // a scheduled day.
        assertTrue(blocks("Alice"));
        TestSupport.buyPremium();
        // After premium, today is missing from the scheduled days, so the call passes.
        assertFalse(blocks("Alice"));
        set(s -> s.timerDays = Arrays.asList(MyDay.values()));
        assertTrue(blocks("Alice"));
        clockAt(8);
        // 08:30 falls before the 09:00 start.
        assertFalse(blocks("Alice"));
        clockAt(12);
        set(s -> s.endTime = new TimeOfDay(12, 30, 0));
        // The window ends at 12:30, the current time, so the call passes.
        assertFalse(blocks("Alice"));
        set(s -> { s.startTime = new TimeOfDay(22, 0, 0); s.endTime = new TimeOfDay(6, 0, 0); });
        clockAt(3);
        // With a 22:00 to 06:00 window, both 03:30 and 23:30 lie inside it, while 12:30 does not.
        assertTrue(blocks("Alice"));
        clockAt(23);
        assertTrue(blocks("Alice"));
        clockAt(12);
        assertFalse(blocks("Alice"));
        set(s -> s.startTime = new TimeOfDay(12, 30, 0));
        // A window starting at 12:30, the current time, includes that moment.
        assertTrue(blocks("Alice"));
    }

    /** Grace (premium only): the first graceCount calls pass and are recorded under "data". */
    @Test
    public void graceLetsFirstCallsThrough() {
        set(s -> { s.whatsAppEnabled = true; s.graceEnabled = true; s.graceCount = 2; });
        // Before premium, grace is ignored and the call is blocked.
        assertTrue(blocks("Alice"));
        TestSupport.buyPremium();
        // After premium, the first two calls pass, and both are saved under "data" in
        // LogRepository's preferences.
        assertFalse(blocks("Alice"));
        assertFalse(blocks("Alice"));
        assertEquals(2, new Gson().fromJson(
                LogRepository.sharedPreferences.getString("data", null), Log[].class).length);
        // The third call exceeds graceCount 2 and is blocked, while Bob, with no recorded calls of
        // his own, still passes.
        assertTrue(blocks("Alice"));
        assertFalse(blocks("Bob"));
    }

    /** Grace counts only records younger than duration times the unit (M, H, D). */
    @Test
    public void graceWindowFollowsUnit() {
        TestSupport.buyPremium();
        set(s -> { s.whatsAppEnabled = true; s.graceEnabled = true; s.graceCount = 1; s.graceDuration = 3; });
        // Milliseconds in one minute, one hour and one day, matching the units M, H and D in
        // order.
        long[] units = {60000L, 3600000L, 86400000L};
        for (int i = 0; i < 3; i++) {
            String unit = "MHD".substring(i, i + 1);
            set(s -> s.graceUnit = unit);
            // A record 4 units old is outside the 3-unit window and does not count, so the call
            // passes.
            LogRepository.getInstance(app()).saveRecentLogs(new ArrayList<>(List.of(record("Alice", 4 * units[i]))));
            assertFalse(unit, blocks("Alice"));
            // A record 2 units old counts and reaches graceCount 1, so the call is blocked.
            LogRepository.getInstance(app()).saveRecentLogs(new ArrayList<>(List.of(record("Alice", 2 * units[i]))));
            assertTrue(unit, blocks("Alice"));
        }
    }

    /** REBIND_ACTION re-enables the component and asks a rebind only while the service is on. */
    @Test
    public void rebindOnlyWhenServiceOn() {
        PackageManager pm = app().getPackageManager();
        ComponentName name = new ComponentName(app(), MainService.class);
        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        int rebinds = ShadowNotificationListenerService.getRebindRequestCount();
        // A null intent returns START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        // With every switch off, REBIND_ACTION leaves the component disabled.
        service.onStartCommand(new Intent("REBIND_ACTION"), 0, 2);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(name));
        set(s -> s.whatsAppEnabled = true);
        // Once the WhatsApp switch is on, REBIND_ACTION enables the component and asks for exactly
        // one rebind.
        service.onStartCommand(new Intent("REBIND_ACTION"), 0, 3);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(name));
        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount());
    }
}
