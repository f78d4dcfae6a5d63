/*
 * Reacts to each broadcast it receives by forcing the notification listener MainService to be
 * bound again, then schedules a repeating wake-up alarm that delivers an intent with the rebind
 * action to MainService. The component toggle and requestRebind run only when the context is
 * non-null. The alarm is scheduled again on every receipt.
 */
package com.brasavel.whatsapp.call.blocker.my_services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import java.util.Calendar;

public class ServiceBroadcastReceiver extends BroadcastReceiver {

    public String logTag = "DDDDDDDDD";
    public String rebindAction = "REBIND_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("DDDDDD", "AutoStart");
        if(context!=null) {
            // toggle the listener component off and on so the system binds it again
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(new ComponentName(context, MainService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(context, MainService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            // requestRebind exists only from API 24 (N); on older versions only the disable/enable
            // toggle above runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(
                        new ComponentName(context.getApplicationContext(),
                                MainService.class));
            }
        }

        Log.d(logTag,"ALARM PROGRAMMATED");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The first trigger is one minute from now, with seconds unchanged; Calendar is lenient by
        // default, so minute 60 rolls into the next hour (10:59 becomes 11:00).
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 1);

        Intent checkServiceAlarm = new Intent(context, MainService.class);
        checkServiceAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        checkServiceAlarm.setAction(rebindAction);
        // FLAG_IMMUTABLE is added from API 31 (S), where a mutability flag is required;
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // matching intent before creating this one.
        PendingIntent pendingIntent = PendingIntent.getService(context,0,
                checkServiceAlarm,Build.VERSION.SDK_INT >= Build.VERSION_CODES.S?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; the interval 10*60*1000 = 600000
        // ms repeats every ten minutes after the first trigger, and from API 19 repeating alarms
        // are inexact and may drift.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),10*60*1000,pendingIntent);
    }
}
