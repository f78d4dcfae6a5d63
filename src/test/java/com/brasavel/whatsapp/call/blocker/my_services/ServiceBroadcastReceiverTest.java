/*
 * Checks the restart path that keeps the notification listener alive. Stored settings turn
 * WhatsApp blocking on and listener access is granted, so the main screen runs in its active
 * state. Closing that screen must add exactly one rebind request. A direct "restartservice"
 * delivery must then leave a single repeating wake-up alarm that starts MainService with
 * REBIND_ACTION, and MainService must be left enabled.
 */
package com.brasavel.whatsapp.call.blocker.my_services;

import static com.brasavel.whatsapp.call.blocker.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

import data.Settings2;
import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ServiceBroadcastReceiverTest {
    @Rule public TestSupport support = new TestSupport();

    /** Job: "restartservice" (sent as the main screen closes) rebinds; two leave one 10-minute REBIND_ACTION alarm. */
    @Test
    public void restartSetsOneRepeatingRebindAlarm() {
        SettingsStore store = SettingsStore.getInstance(app());
        Settings2 settings = store.load();
        settings.whatsAppEnabled = true;
        store.save(settings);
        TestSupport.grantListenerAccess();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The baseline is taken after setup, so rebinds made while the screen starts are excluded
        // and only the one caused by destroy is measured.
        int rebinds = ShadowNotificationListenerService.getRebindRequestCount();
        main.destroy();
        TestSupport.idle(100);
        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount());
        // The receiver is called directly, so this step does not depend on broadcast delivery; the
        // alarm it schedules is read back from the shadow alarm manager.
        new ServiceBroadcastReceiver().onReceive(app(), new Intent("restartservice"));

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms();
        // A count of one after two restart requests means rescheduling replaces the existing alarm
        // rather than adding a second one.
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
        // The interval is 10 × 60 × 1000 = 600000 ms, the ten minutes between rebind attempts.
        assertEquals(10 * 60 * 1000L, alarms.get(0).getIntervalMs());
        ShadowPendingIntent operation = shadowOf(alarms.get(0).operation);
        assertTrue(operation.isServiceIntent());
        Intent start = operation.getSavedIntent();
        assertEquals(new ComponentName(app(), MainService.class), start.getComponent());
        assertEquals("REBIND_ACTION", start.getAction());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app(), MainService.class)));
    }
}
