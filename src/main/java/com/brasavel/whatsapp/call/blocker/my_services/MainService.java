/*
 * Listens to posted notifications and, for calls from the two watched messaging packages, decides
 * whether to reject each one by firing the notification's first action. The decision runs a fixed
 * chain of checks on stored settings: per-app switch, premium day and time window, voice or video
 * type, block mode, whitelist, and a premium grace count that lets a caller through a set number
 * of times. Rejected and graced calls are prepended to log lists held in static fields and saved
 * through LogRepository. The service also shows a low-priority foreground notification once
 * connected and can re-enable its component and request a rebind on demand.
 */
package com.brasavel.whatsapp.call.blocker.my_services;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.model.Log;
import com.brasavel.whatsapp.call.blocker.model.MyContact;
import com.brasavel.whatsapp.call.blocker.model.MyDay;
import com.brasavel.whatsapp.call.blocker.model.WAType;
import com.brasavel.whatsapp.call.blocker.ui.activity.StartAppActivity;

import data.LogRepository;
import data.Settings2;
import data.SettingsStore;
import data.TimeOfDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import util.HtmlFormatter;

import com.google.gson.Gson;

import matching.ContactMatcher;

public class MainService extends NotificationListenerService {

    /**
     * Set in onCreate; onListenerConnected and onNotificationPosted both read it, so they rely on
     * onCreate having run first.
     */
    public Context appContext;

    /**
     * Static caches loaded lazily from LogRepository on first use and kept afterwards; new entries
     * go in at index 0, so the lists run newest first.
     */
    public static List<Log> recentLogs = null;
    public static List<Log> callLogs = null;

    public static List<MyContact> contacts = null;
    public static List<MyContact> blockedContacts = null;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        android.util.Log.d("XXXXX", "Service Reader Connected");


        NotificationManager mNotificationManager = null;
        // Channels exist only from API 26; the channel id SERVICE must match the id given to the
        // builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = null;


            notificationChannel = new NotificationChannel("SERVICE", "Call Blocking Service", NotificationManager.IMPORTANCE_LOW);

            mNotificationManager = (NotificationManager) getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent n =  new Intent(this, StartAppActivity.class);
        PendingIntent pi;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
            pi = PendingIntent.getActivity(this,0,n,PendingIntent.FLAG_IMMUTABLE);
        else
            pi =PendingIntent.getActivity(this,0,n,0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"SERVICE");
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText("Call blocking is on");
        builder.mNotification.icon = R.drawable.n_logo;
        builder.mColor = ContextCompat.getColor(appContext, R.color.colorAccent2);

        builder.mContentIntent = pi;
        builder.mPriority = NotificationCompat.PRIORITY_LOW;
        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // notify and startForeground use the same id 8, so both refer to one notification.
            notificationManager.notify(8, notification);

        }
        startForeground(8, notification);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        android.util.Log.i("XXXXX", "********** onNotificationPosted");
        // A null package ends handling before equals is called on it.
        if (sbn.getPackageName() == null) {
            return;
        }
        if (sbn.getPackageName().equals("com.whatsapp.w4b") || sbn.getPackageName().equals("com.whatsapp")) {
            Bundle extras = sbn.getNotification().extras;
            if (extras == null) {
                return;
            }
            String notificationTitle = extras.getString("android.title");
            String notificationText = extras.getString("android.text");

            long id = sbn.getId();

            Notification.Action[] actions = sbn.getNotification().actions;
            if (actions == null) {
                return;
            }

            // Only notification id 23 with at least two actions is handled, and actions[0] is the
            // one fired below.
            if (id == 23 && actions.length >= 2) {
                // Settings are loaded afresh for each matching notification, so a change applies
                // from the next call.
                Settings2 settings = SettingsStore.getInstance(appContext).load();

                if (sbn.getPackageName().equals("com.whatsapp") && (!settings.whatsAppEnabled)) return;
                if (sbn.getPackageName().equals("com.whatsapp.w4b") && (!settings.businessEnabled)) return;


                // The day and time window apply only when premium and the timer are both on.
                if (settings.premium) {
                    if (settings.timerEnabled) {
                        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                        if (!MyDay.haveDay(settings.getTimerDays(), day)) {
                            return;
                        }

                        TimeOfDay fromTime = settings.getTimeStart();
                        TimeOfDay toTime = settings.getTimeEnd();


                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        String currentTime = HtmlFormatter.twoDigits(hour) + ":" + HtmlFormatter.twoDigits(minute);
                        String fromString = HtmlFormatter.twoDigits(fromTime.hour) + ":" + HtmlFormatter.twoDigits(fromTime.minute);
                        String toString = HtmlFormatter.twoDigits(toTime.hour) + ":" + HtmlFormatter.twoDigits(toTime.minute);


                        // All three times are parsed as HH:mm on the same base day, and a day is
                        // added to some of them so that windows crossing midnight compare
                        // correctly; the start is inclusive and the end exclusive.
                        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                        boolean isDateInBetweenIstrue = false;
                        try {
                            Date dateFrom = fmt.parse(fromString);
                            Calendar calendarF = Calendar.getInstance();
                            calendarF.setTime(dateFrom);

                            Date dateCurrent = fmt.parse(currentTime);
                            Calendar calendarC = Calendar.getInstance();
                            calendarC.setTime(dateCurrent);

                            Date dateTo = fmt.parse(toString);
                            Calendar calendarT = Calendar.getInstance();
                            calendarT.setTime(dateTo);

                            // Example 09:00 to 17:00 at 12:00: current and start both move to the
                            // next day, current is then after the unmoved end, which also moves,
                            // and 12:00 is before 17:00, so it is in range. At 18:00 only the
                            // start moves and current falls before it, so it is out.
                            if (dateCurrent.compareTo(dateTo) < 0) {
                                calendarC.add(Calendar.DATE, 1);
                                dateCurrent = calendarC.getTime();
                            }

                            if (dateFrom.compareTo(dateTo) < 0) {
                                calendarF.add(Calendar.DATE, 1);
                                dateFrom = calendarF.getTime();
                            }

                            if (dateCurrent.before(dateFrom)) {
                                System.out.println(" Time is Lesser ");
                                isDateInBetweenIstrue = false;
                            } else {

                                // Overnight example 22:00 to 06:00 at 03:00: current moves to the
                                // next day and the start does not, then the end moves because
                                // current is past it, so 03:00 lies between 22:00 and the next
                                // 06:00.
                                if (dateCurrent.after(dateTo)) {
                                    calendarT.add(Calendar.DATE, 1);
                                    dateTo = calendarT.getTime();
                                }

                                System.out.println("Comparing , Start Time /n " + dateFrom);
                                System.out.println("Comparing , End Time /n " + dateTo);
                                System.out.println("Comparing , Current Time /n " + dateCurrent);

                                if (dateCurrent.before(dateTo)) {
                                    System.out.println("RESULT, Time lies b/w");
                                    isDateInBetweenIstrue = true;
                                } else {
                                    System.out.println("RESULT, Time does not lies b/w");
                                    isDateInBetweenIstrue = false;
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // A parse failure counts as outside the window, so the call is let
                            // through.
                            isDateInBetweenIstrue = false;
                        }

                        if (!isDateInBetweenIstrue) return;
                    }
                }


                // A call counts as video when its text contains this fixed character sequence;
                // null text counts as voice.
                boolean isVideo = notificationText != null && notificationText.contains("\uD83D\uDCF9");
                // VO lets video calls through and VI lets voice calls through; any other value
                // applies to both types.
                if (settings.getCallType().equals("VO") && isVideo) return;
                if (settings.getCallType().equals("VI") && !isVideo) return;

                // Mode C rejects only callers whose title ContactMatcher finds in the blacklist.
                if (settings.getMode().equals("C")) {
                    if (contacts == null)
                        contacts = LogRepository.getInstance(appContext).getBlacklist();
                    if (!ContactMatcher.contains(notificationTitle, contacts)) return;
                }

                // PN leaves calls whose title is a bare phone number alone, so only named callers
                // are rejected; UN does the reverse and also passes a null title.
                if (settings.getMode().equals("PN")
                        && notificationTitle != null && (Patterns.PHONE.matcher(notificationTitle).matches()))
                return;
                if (settings.getMode().equals("UN")
                        && (notificationTitle == null || !Patterns.PHONE.matcher(notificationTitle).matches()))
                return;


                // With the whitelist on, a title found in the list from getContacts is not
                // rejected.
                if (settings.whiteListEnabled) {
                    if (blockedContacts == null)
                        blockedContacts = LogRepository.getInstance(appContext).getContacts();

                    if (ContactMatcher.contains(notificationTitle, blockedContacts))
                    return;
                }


                if (settings.premium) {
                    if (settings.graceEnabled) {

                        // The stored list is parsed from JSON under key data; a missing key gives
                        // null logs and so an empty list.
                        if (recentLogs == null) {
                            // initializes the repository's shared preferences
                            LogRepository.getInstance(getApplicationContext());
                            LinkedList<Log> storedLogs = new LinkedList<>();
                            Log[] logs = new Gson().fromJson(
                                    LogRepository.sharedPreferences.getString("data", null), Log[].class);
                            if (logs != null) {
                                storedLogs.addAll(Arrays.asList(logs));
                            }
                            recentLogs = storedLogs;
                        }

                        List<Log> allRecentLogs = recentLogs;

                        String timeIntervalType = settings.getGraceUnit();
                        int number = settings.getGraceDuration();

                        // An unknown or null unit leaves 0, so only entries stamped at the current
                        // millisecond or later count. Example: M with duration 5 gives 300000 ms.
                        long millisInterval = 0;

                        if (timeIntervalType != null) {

                            switch (timeIntervalType) {
                                case "M":
                                    millisInterval = number * 60000L;
                                    break;
                                case "H":
                                    millisInterval = number * 3600000L;
                                    break;
                                case "D":
                                    millisInterval = number * 86400000L;
                                    break;
                            }
                        }

                        int recentCounter = 0;

                        // Counts earlier entries with the same title inside the window; entries
                        // with a null title are skipped.
                        for (Log log : allRecentLogs) {
                            if (log.getTitle()!=null && log.getTitle().equals(notificationTitle)
                                    && log.getTimestamp() >= System.currentTimeMillis() - millisInterval) {
                                recentCounter++;
                            }
                        }

                        // Below the grace count the call is only recorded and let through; e.g.
                        // with count 2 the first two calls in the window pass and the third is
                        // rejected.
                        if (recentCounter < settings.getGraceCount()) {
                            Log recentLog = new Log();
                            recentLog.setTitle(notificationTitle);
                            recentLog.setMessage(notificationText);
                            recentLog.setTimestamp(System.currentTimeMillis());
                            WAType waType;
                            if (sbn.getPackageName().equals("com.whatsapp.w4b")) {
                                waType = WAType.WB;
                            } else {
                                waType = WAType.WA;
                            }
                            recentLog.setWaType(waType);

                            // Grace entries go into recentLogs, kept apart from callLogs, and the
                            // whole list is saved on each addition.
                            recentLogs.add(0, recentLog);
                            LogRepository.getInstance(getApplicationContext()).saveRecentLogs(recentLogs);

                            return;
                        }
                    }
                }


                // send throws CanceledException if the owning app has cancelled the intent, and
                // then nothing is logged.
                Notification.Action call_reject_btn = actions[0];
                try {
                    call_reject_btn.actionIntent.send();

                    // The log is written only after send succeeds.
                    if (callLogs == null) callLogs = LogRepository.getInstance(getApplicationContext()).getCallLogs();

                    Log log = new Log();
                    log.setTitle(notificationTitle);
                    log.setMessage(notificationText);
                    log.setTimestamp(System.currentTimeMillis());
                    WAType waType;
                    if (sbn.getPackageName().equals("com.whatsapp.w4b")) {
                        waType = WAType.WB;
                    } else {
                        waType = WAType.WA;
                    }
                    log.setWaType(waType);
                    callLogs.add(0, log);
                    LogRepository.getInstance(getApplicationContext()).saveCallLogs(callLogs);


                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }


            }
        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        android.util.Log.d("XXXXX", "Notification service onStartCommandCalled");

        // Only an intent with action REBIND_ACTION starts this, and only when the stored settings
        // report the service enabled.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("REBIND_ACTION")) {
            android.util.Log.d("XXXXX", "TRYING REBIND SERVICE at ....");
            if (SettingsStore.getInstance(appContext.getApplicationContext()).load().isServiceEnabled()) {

                PackageManager pm = getPackageManager();
                // Toggles the component off and then on; DONT_KILL_APP keeps the app's process
                // running through the change.
                pm.setComponentEnabledSetting(new ComponentName(this, MainService.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(new ComponentName(this, MainService.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);


                // requestRebind is available only from API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requestRebind(new ComponentName(getApplicationContext(), MainService.class));
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        android.util.Log.i("XXXXX", "********** Created ");
        super.onCreate();

        // Stored here so that later callbacks can use it.
        appContext = getApplicationContext();
    }

    @Override
    public void onDestroy() {
        android.util.Log.i("XXXXX", "********** Destroy ");

        super.onDestroy();
    }


}
